// Replaces arcommon.net.LineServerThread.
package arcommon.net;

import java.io.IOException;
import java.net.ServerSocket;

public abstract class LineServerThread extends Thread {
	private ServerSocket serverSocket;

	public LineServerThread(int port) {
		try {
			serverSocket = new ServerSocket(port);
		} catch (IOException e) {
			System.out.println("Cannot listen on port " + port + ": " + e.getMessage());
		}
	}

	public boolean isListening() {
		return serverSocket != null;
	}

	public void run() {
		try {
			while (true) {
				onClientConnect(new LineConnection(serverSocket.accept()));
			}
		} catch (IOException e) {
		}
		onStopListen();
	}

	protected abstract void onClientConnect(LineConnection connection);

	protected abstract void onStopListen();

	public void close() {
		try {
			serverSocket.close();
		} catch (IOException e) {
		}
	}

	public void blockUntilStoppedWithTimeout() {
		try {
			join(5000);
		} catch (InterruptedException e) {
		}
	}
}
