// Replaces arcommon.Util.
package arcommon;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class Util {
	public static void printMessageWithSourceLine(String message) {
		StackTraceElement caller = new Throwable().getStackTrace()[1];
		System.out.println(message + " (" + caller.getFileName() + ":" + caller.getLineNumber() + ")");
	}

	public static String readLineFromStdIn() {
		try {
			return new BufferedReader(new InputStreamReader(System.in)).readLine();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
