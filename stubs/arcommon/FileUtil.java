// Replaces arcommon.FileUtil.
package arcommon;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FileUtil {
	public static boolean exists(String fileName) {
		return new File(fileName).exists();
	}

	public static void copy(String fromFileName, String toFileName) {
		writeTextFile(toFileName, readTextFile(fromFileName));
	}

	public static String readTextFile(String fileName) {
		try {
			return Files.readString(Paths.get(fileName));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public static void writeTextFile(String fileName, String text) {
		try {
			Files.writeString(Paths.get(fileName), text);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
