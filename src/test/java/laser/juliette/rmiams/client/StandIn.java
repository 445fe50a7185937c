package laser.juliette.rmiams.client;

import static org.junit.Assert.assertEquals;

import java.net.ServerSocket;

import laser.juliette.ams.AgendaItem;
import laser.juliette.rmiams.server.ProcessServer;

/**
 * Starts the server stand-in once in this JVM, on a free port, and points the client at it.
 */
public class StandIn {

	public static synchronized ProcessServer start() throws Exception {
		if (server == null) {
			ServerSocket socket = new ServerSocket(0);
			int port = socket.getLocalPort();
			socket.close();
			System.setProperty("java.rmi.server.hostname", "localhost");
			server = ProcessServer.start(port, "target/test-classes");
			System.setProperty("laser.juliette.server", "localhost:" + port);
		}
		return server;
	}

	/**
	 * Post a new item for the step to the agenda, as the server does.
	 */
	public static AgendaItemAdapter post(String agenda, String step) throws Exception {
		return new AgendaItemAdapter(start().post(agenda, step));
	}

	public static void awaitState(AgendaItem item, String state) throws Exception {
		for (int i = 0; i < 100 && !item.getState().equals(state); i++)
			Thread.sleep(50);
		assertEquals(state, item.getState());
	}

	private static ProcessServer server;
}
