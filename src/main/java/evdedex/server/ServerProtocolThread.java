/*
 * Reads commands from one client connection and forwards them to the server, either as a queued
 * click or as a speed change. When its read loop ends, it unregisters itself from the server,
 * which may complete a pending shutdown.
 */
package evdedex.server;

import arcommon.StringUtil;
import arcommon.net.LineConnection;
import arcommon.net.LineConnectionDisconnectException;
import arcommon.net.LineConnectionThread;

public class ServerProtocolThread extends LineConnectionThread {

	private Server server;

	public ServerProtocolThread(Server server, LineConnection connection) {
		super(connection);
		this.server = server;
	}

	@Override
	protected void onReadLine(String input)
			throws LineConnectionDisconnectException {
		// assert input is "clickObject" or "setSpeed"
		if (input.equals("clickObject")) {
			// A click arrives as three lines: the command, the target object id, then the click
			// text, which is parsed against the server's planet.
			int clickOnId = StringUtil.stringToInt(readLine());
			String clickObjectStr = readLine();
			
			ServerClickObject clickObject = new ServerClickObject();
			clickObject.loadFromString(clickObjectStr, server.getPlanet());
			clickObject.clickOnId = clickOnId;

			server.addServerClickObject(clickObject);
		} else if (input.equals("setSpeed")) {
			int speed = StringUtil.stringToInt(readLine());
			server.setSpeed(speed);
		} else {
			// Any other command ends the thread with an exception.
			throw new RuntimeException("Internal error: Unknown command: "
					+ input);
		}
	}

	@Override
	protected void afterLoop() {
		server.removeServerProtocol(this);
	}

	@Override
	protected void onDisconnect() {
	}
}
