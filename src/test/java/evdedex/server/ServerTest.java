/*
 * Runs one end-to-end scenario. It starts a Server on its own thread with a temporary copy of a
 * saved game, joins on port 4242 and checks the opening lines. It then clicks, changes speed,
 * presses Enter on a piped standard input, leaves, and checks the saved file.
 */
package evdedex.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ServerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test(timeout = 30000)
	public void clientJoinsClicksSetsSpeedAndStopsTheServerWhenLeaving() throws Exception {
		File file = new File(folder.getRoot(), "game.txt");
		Files.copy(Paths.get("Saved game.txt"), file.toPath());
		PipedOutputStream enter = new PipedOutputStream();
		// Writing to enter later acts as typing Enter on standard input.
		System.setIn(new PipedInputStream(enter));
		Thread server = new Thread(() -> new Server(file.getPath()));
		server.start();
		Socket socket = null;
		// The server thread may not be listening yet, so connecting is retried every 100 ms.
		while (socket == null) {
			try {
				socket = new Socket("localhost", 4242);
			} catch (IOException e) {
				Thread.sleep(100);
			}
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
		PrintWriter out = new PrintWriter(socket.getOutputStream(), true);

		assertEquals("4", in.readLine());
		in.readLine();
		assertEquals("1 Rover 0 0", in.readLine());
		assertEquals("2 Lander 5 5", in.readLine());
		assertEquals("3 Beacon 9 2", in.readLine());
		assertEquals("4", in.readLine());

		// This second Server's constructor must return, and the first connection must keep
		// working.
		new Server(file.getPath());

		// The first clickObject echoed must carry id 1, so the click naming 9 must produce none.
		out.println("clickObject\n9\n1 1\nclickObject\n1\n7 3");
		assertEquals("1", lineAfter(in, "clickObject"));
		assertEquals("7 3", in.readLine());

		out.println("setSpeed\n3");
		assertEquals("performOneRoundNoUpdate", lineAfter(in, "performOneRoundNoUpdate"));
		assertEquals("performOneRound", in.readLine());

		enter.write('\n');
		enter.flush();
		server.join();
		// Rounds must keep arriving after the server thread ends, while the file still lacks the
		// click.
		assertEquals("performOneRoundNoUpdate", lineAfter(in, "performOneRound"));
		assertTrue(Files.readAllLines(file.toPath()).contains("1 Rover 0 0"));

		out.println("leave");
		while (in.readLine() != null) {
		}
		List<String> saved = Files.readAllLines(file.toPath());
		assertTrue(saved.contains("1 Rover 7 3"));
		assertNotEquals("0", saved.get(0));
	}

	/**
	 * Skips lines up to one equal to line and returns the next; at end of stream it loops until
	 * the test timeout.
	 */
	private String lineAfter(BufferedReader in, String line) throws IOException {
		while (!line.equals(in.readLine())) {
		}
		return in.readLine();
	}
}
