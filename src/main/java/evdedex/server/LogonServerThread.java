/*
 * Listens for client connections on port 4242 and hands each new connection to the server as a
 * protocol thread, which the server sends the game state to, starts and registers.
 */
package evdedex.server;

import arcommon.net.LineConnection;
import arcommon.net.LineServerThread;

public class LogonServerThread extends LineServerThread {

	private Server server;

	public LogonServerThread(Server server) {
		super(4242);
		this.server = server;
	}

	@Override
	protected void onClientConnect(LineConnection connection) {
		ServerProtocolThread serverProtocol = new ServerProtocolThread(server, connection);
		server.addServerProtocol(serverProtocol);
	}

	@Override
	protected void onStopListen() {
	}

	/**
	 * Closes the listener, then waits, with a timeout, for its thread to stop.
	 */
	public void dispose() {
		close();
		blockUntilStoppedWithTimeout();
	}
}
