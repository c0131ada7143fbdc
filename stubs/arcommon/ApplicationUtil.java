// Replaces arcommon.ApplicationUtil.
package arcommon;

public class ApplicationUtil {
	public static void initTuiApplication(String name, String version, int build) {
		System.out.println(name + " " + version + " (build " + build + ")");
	}
}
