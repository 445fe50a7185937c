/*
 * Runs agents against the server that StandIn starts once for the class. One test posts items and
 * waits for DummyAgent to complete them; one checks that an agent in ONLY_EXISTING mode hears
 * about items already present through posted or restore, skips a filtered step, and hears nothing
 * once stopped; one checks that Launcher runs the main of a class that is not an agent.
 */
package laser.juliette.agent;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.BeforeClass;
import org.junit.Test;

import laser.juliette.ams.AgendaItem;
import laser.juliette.rmiams.client.StandIn;

public class AgentTest {

	@BeforeClass
	public static void startServer() throws Exception {
		StandIn.start();
	}

	@Test
	public void dummyAgentCompletesNewItems() throws Exception {
		DummyAgent agent = new DummyAgent();
		agent.initialize("dummy");
		AgendaItem first = StandIn.post("dummy", "First");
		AgendaItem second = StandIn.post("dummy", "Second");
		StandIn.awaitState(first, AgendaItem.COMPLETED);
		StandIn.awaitState(second, AgendaItem.COMPLETED);
		agent.stop();
	}

	/**
	 * Handles the items already on its agenda, but for those of the step Skip, and keeps what
	 * its handlers hear.
	 */
	static class RestoringAgent extends AbstractAgent {
		/**
		 * Each entry is a list of the event name and the item, so tests compare entries by list
		 * equality.
		 */
		final BlockingQueue<List<Object>> heard = new LinkedBlockingQueue<List<Object>>();

		protected void configureAgent() {
			setProcessingMode(ProcessingMode.ONLY_EXISTING);
			// Items of the step Skip are left out, so the skipped item posted in the test reaches
			// no handler.
			setItemFilter(item -> !item.getStep().getName().equals("Skip"));
			setItemHandlerFactory(item -> new RestorableHandler(item));
		}

		class RestorableHandler extends ItemHandlerAdapter implements Restorable {
			RestorableHandler(AgendaItem item) {
				this.item = item;
			}

			public void posted() {
				heard.add(Arrays.asList("posted", item));
			}

			public void started() {
				heard.add(Arrays.asList("started", item));
			}

			/**
			 * The test expects this, rather than posted, for the item that was already started.
			 */
			public void restore() {
				heard.add(Arrays.asList("restore", item));
			}

			private AgendaItem item;
		}
	}

	@Test
	public void existingItemsArePostedOrRestoredUntilTheAgentStops() throws Exception {
		AgendaItem waiting = StandIn.post("existing", "Waiting");
		AgendaItem running = StandIn.post("existing", "Running");
		BlockingQueue<String> states = new LinkedBlockingQueue<String>();
		running.addAgendaItemStateListener(event -> states.add(event.getState()));
		running.start();
		// The server tells of the start later; the agent must not hear it.
		assertEquals(AgendaItem.STARTED, states.poll(5, SECONDS));
		AgendaItem skipped = StandIn.post("existing", "Skip");
		RestoringAgent agent = new RestoringAgent();
		agent.initialize("existing");
		// Compared as sets because the two reports may come in either order: waiting, only posted,
		// gives posted, and running, already started, gives restore.
		assertEquals(new HashSet<Object>(Arrays.asList(Arrays.asList("posted", waiting), Arrays.asList("restore", running))),
				new HashSet<Object>(Arrays.asList(agent.heard.poll(5, SECONDS), agent.heard.poll(5, SECONDS))));
		agent.stop();
		Thread.sleep(500);
		waiting.start();
		skipped.start();
		// After stop, starting waiting and skipped must reach no handler within a second.
		assertNull(agent.heard.poll(1, SECONDS));
	}

	/**
	 * Not an agent, so the Launcher calls its main.
	 */
	public static class Plain {
		static String[] arguments;

		public static void main(String[] args) {
			arguments = args;
		}
	}

	@Test
	public void launcherCallsTheMainOfOtherClasses() throws Exception {
		// The server is named as localhost:PORT; the Launcher puts the class server's port there.
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		try {
			// The first argument names the class and is not passed on, so Plain receives alice, x
			// and y.
			Launcher.main(new String[] { Plain.class.getName(), "alice", "x", "y" });
		} finally {
			Thread.currentThread().setContextClassLoader(loader);
		}
		assertArrayEquals(new String[] { "alice", "x", "y" }, Plain.arguments);
	}
}
