// Replaces arcommon.net.LineConnection.
package arcommon.net;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

public class LineConnection {
	private Socket socket;
	private BufferedReader reader;
	private PrintWriter writer;

	public LineConnection(Socket socket) throws IOException {
		this.socket = socket;
		reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
		writer = new PrintWriter(socket.getOutputStream());
	}

	public String readLine() throws LineConnectionDisconnectException {
		String line = null;
		try {
			line = reader.readLine();
		} catch (IOException e) {
		}
		if (line == null) {
			throw new LineConnectionDisconnectException();
		}
		return line;
	}

	public void sendLine(String line) {
		writer.print(line + "\n");
		writer.flush();
	}

	public void close() {
		try {
			socket.close();
		} catch (IOException e) {
		}
	}
}
