/*
 * Holds the version string and build number the server reports at startup.
 */
package evdedex.server;

public class EvdeDexServerVersion {
	public static final String VERSION = "4.0.4";
	public static final int BUILD = 110;
}
