// Replaces arcommon.StringUtil.
package arcommon;

public class StringUtil {
	public static int numberOfCharsInString(String string, char c) {
		int count = 0;
		for (int i = 0; i < string.length(); i++) {
			if (string.charAt(i) == c) {
				count++;
			}
		}
		return count;
	}

	public static int stringToInt(String string) {
		return Integer.parseInt(string);
	}
}
