// Replaces arcommon.net.LineConnectionThread.
package arcommon.net;

public abstract class LineConnectionThread extends Thread {
	private LineConnection connection;

	public LineConnectionThread(LineConnection connection) {
		this.connection = connection;
	}

	public void run() {
		try {
			while (true) {
				onReadLine(readLine());
			}
		} catch (LineConnectionDisconnectException e) {
			onDisconnect();
		} finally {
			afterLoop();
			connection.close();
		}
	}

	protected abstract void onReadLine(String input) throws LineConnectionDisconnectException;

	protected abstract void afterLoop();

	protected abstract void onDisconnect();

	public String readLine() throws LineConnectionDisconnectException {
		return connection.readLine();
	}

	public void sendLine(String line) {
		connection.sendLine(line);
	}

	public void sendNumber(int number) {
		sendLine("" + number);
	}
}
