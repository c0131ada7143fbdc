/*
 * Holds one shared constant: the file name for the server's saved game.
 */
package evdedex.model.core;

public class Constants {
	public static final String SAVED_GAME_FILE_NAME = "Server saved game.txt";
}
