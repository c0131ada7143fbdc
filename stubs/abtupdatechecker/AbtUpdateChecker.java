// Stand-in for the update checker: there is no update server, so it does nothing.
package abtupdatechecker;

public class AbtUpdateChecker {
	public static void checkForUpdatesInTUIApplicationInTheBackground() {
	}
}
