/*
 * Loads a planet from a saved-game file, accepts client connections and runs a timer-driven loop
 * that advances the planet and broadcasts each step to every connected client. The client list,
 * queued clicks and planet are all guarded by locking the planet, so client threads and the timer
 * never interleave their changes. Clicks queued by client threads are applied and echoed at the
 * start of each round, before the planet advances. After enter is read from standard input,
 * shutdown (closing the listener and saving) happens at once if no client is connected, otherwise
 * when the last one leaves.
 */
package evdedex.server;

import abtupdatechecker.AbtUpdateChecker;

import arcommon.ApplicationUtil;
import arcommon.FileUtil;
import arcommon.MyTimer;
import arcommon.StringUtil;
import arcommon.Util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;

import evdedex.model.core.Constants;
import evdedex.model.core.Planet;
import evdedex.model.toplevel.VisibleObject;

public class Server {
	
	private boolean run = true;
	public static void main(String[] args) {
		ApplicationUtil.initTuiApplication("Sim Plan Server", EvdeDexServerVersion.VERSION, EvdeDexServerVersion.BUILD);
		AbtUpdateChecker.checkForUpdatesInTUIApplicationInTheBackground();
		
		// On first run, seeds the save file by copying the file named "Saved game.txt".
		if (!FileUtil.exists(Constants.SAVED_GAME_FILE_NAME)) {
			FileUtil.copy("Saved game.txt", Constants.SAVED_GAME_FILE_NAME);
		}
		
		new Server(Constants.SAVED_GAME_FILE_NAME);
	}
	
	// Non-static
	
	private String fileName;
	private int autosaveCount = 0;
	private int speed = 1;
	private Planet planet;
	private ArrayList<ServerProtocolThread> serverProtocols;
	private Queue<ServerClickObject> clickObjects;

	private LogonServerThread logonServer;

	public Server(String fileName) {
		this.fileName = fileName;
		planet = new Planet();
		planet.loadFromFile(this.fileName);
		serverProtocols = new ArrayList<ServerProtocolThread>();
		clickObjects = new LinkedList<ServerClickObject>();

		logonServer = new LogonServerThread(this);
		// If the listener could not start, the constructor returns without starting the timer or
		// ever saving.
		if (!logonServer.isListening()) {
			Util.printMessageWithSourceLine("Not listening");
			return;
		}
		logonServer.start();

		MyTimer.addActionListener(1, new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				try { performOneRound();
				} catch (Exception e) {
					// Setting speed to 0 makes later rounds skip advancing the planet, while
					// queued clicks and autosaves are still processed.
					speed = 0;
					throw new RuntimeException(e);
				}
			}
		});
		
		Util.printMessageWithSourceLine("Server is running - Hit enter to stop");
		Util.readLineFromStdIn();
		
		// Holding the lock means no client can register or leave between setting run and checking
		// the count, so removeServerProtocol reliably stops the server when the last client
		// leaves.
		synchronized (planet) {
			run = false;
			if (serverProtocols.size() > 0) {
				Util.printMessageWithSourceLine("Server will shutdown when the last user leaves");
			} else {
				stopServer();
			}
		}
	}

	private void stopServer() {
		logonServer.dispose();
		Util.printMessageWithSourceLine("Server is shutting down...");
		planet.saveTo(fileName);
	}

	private void performOneRound() {
		synchronized (planet) {
			for (ServerClickObject clickObject : clickObjects) {
				VisibleObject selectableObject = planet.getVisibleObjectWithIdNullAllowed(clickObject.clickOnId);
				
				if (selectableObject != null) {
					multicastText("clickObject");
					multicastText(""+clickObject.clickOnId);
					multicastText(clickObject.toLoadString());
					selectableObject.clickOn(clickObject);
				} else {
					Util.printMessageWithSourceLine(
							"selectableObject == null for " + clickObject);
				}
			}
			clickObjects.clear();

			// Each step is announced before the server performs it; for speed 3, clients get two
			// "performOneRoundNoUpdate" lines and one "performOneRound", and the planet advances
			// three times. Speed 0 or below advances nothing.
			if (speed > 0) {
				for (int i = 0; i < speed - 1; i++) {
					multicastText("performOneRoundNoUpdate");
					planet.performOneRound();
				}
				multicastText("performOneRound");
				planet.performOneRound();
			}

			// Autosaves every 100 rounds, counted per timer round regardless of speed.
			autosaveCount++;
			if (autosaveCount >= 100) {
				planet.saveTo(fileName);
				autosaveCount = 0;
			}
		}
	}

	/**
	 * Callers hold the planet lock, so the client list cannot change while it is iterated.
	 */
	private void multicastText(String text) {
		for (ServerProtocolThread serverProtocol : serverProtocols) {
			serverProtocol.sendLine(text);
		}
	}

	public void addServerProtocol(ServerProtocolThread serverProtocol) {
		synchronized (planet) {
			String planetInfo = planet.toSaveString();
			// The line count lets the client know how many lines of state follow; for example,
			// text "a\nb" has one newline, so 2 is sent.
			serverProtocol.sendNumber(StringUtil.numberOfCharsInString(planetInfo, '\n') + 1);
			serverProtocol.sendLine(planetInfo);
			serverProtocol.sendNumber(VisibleObject.nextId);
			// Starting and registering under the lock ensures no round is broadcast between this
			// snapshot and the client joining the multicast list.
			serverProtocol.start();
			serverProtocols.add(serverProtocol);
		}
	}

	/**
	 * Called from each protocol thread when its read loop ends.
	 */
	public void removeServerProtocol(ServerProtocolThread serverProtocol) {
		synchronized (planet) {
			serverProtocols.remove(serverProtocol);
			
			if (serverProtocols.size() == 0
					&& !run)
			{
				stopServer();
			}
		}
	}

	public void addServerClickObject(ServerClickObject serverClickObject) {
		synchronized (planet) {
			clickObjects.add(serverClickObject);
		}
	}

	public Planet getPlanet() {
		return planet;
	}

	/**
	 * The new value governs the step count from the next round on.
	 */
	public void setSpeed(int speed) {
		this.speed = speed;
	}
}
