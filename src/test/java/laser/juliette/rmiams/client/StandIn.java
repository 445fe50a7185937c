package laser.juliette.rmiams.client;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;

import java.net.ServerSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import laser.juliette.ams.Agenda;
import laser.juliette.ams.AgendaEvent;
import laser.juliette.ams.AgendaItem;
import laser.juliette.ams.AgendaListener;
import laser.juliette.ams.AgendaManager;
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
	 * Post a new item for the step to the agenda, as the server does, and wait until the client
	 * has heard of it, so that no late event of its posting reaches a listener added after.
	 */
	public static AgendaItemAdapter post(String agenda, String step) throws Exception {
		final BlockingQueue<AgendaItem> posted = new LinkedBlockingQueue<AgendaItem>();
		AgendaListener listener = new laser.juliette.ams.AgendaAdapter() {
			public void posted(AgendaEvent event) {
				posted.add(event.getAgendaItem());
			}
		};
		ProcessServer server = start();
		Agenda listened = AgendaManager.getAgendaFactory().getAgenda(agenda, null);
		listened.addAgendaListener(listener);
		AgendaItemAdapter item = new AgendaItemAdapter(server.post(agenda, step));
		for (AgendaItem heard = posted.poll(5, SECONDS); heard != null && !heard.equals(item); heard = posted.poll(5, SECONDS))
			;
		listened.removeAgendaListener(listener);
		return item;
	}

	public static void awaitState(AgendaItem item, String state) throws Exception {
		for (int i = 0; i < 100 && !item.getState().equals(state); i++)
			Thread.sleep(50);
		assertEquals(state, item.getState());
	}

	private static ProcessServer server;
}
