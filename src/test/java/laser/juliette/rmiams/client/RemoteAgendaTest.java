/*
 * Exercises the RMI client adapters against the server started once per class: agenda listing and
 * events, item state transitions, parameters and annotations, hierarchy events, transactions, and
 * calls that reach an item's interpreter. Items are posted through StandIn or made directly on the
 * AMS with createItem, and asynchronous events are gathered in blocking queues polled with a
 * five-second limit.
 */
package laser.juliette.rmiams.client;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.BeforeClass;
import org.junit.Test;

import laser.juliette.ams.AMSException;
import laser.juliette.ams.Agenda;
import laser.juliette.ams.AgendaEvent;
import laser.juliette.ams.AgendaItem;
import laser.juliette.ams.AgendaItemEvent;
import laser.juliette.ams.AgendaItemHierarchyAdapter;
import laser.juliette.ams.AgendaItemHierarchyEvent;
import laser.juliette.ams.AgendaListener;
import laser.juliette.ams.AgendaManager;
import laser.juliette.ams.IllegalTransition;
import laser.juliette.ams.UnknownParameter;
import laser.juliette.runtime.RuntimeFactory;
import laser.juliette.runtime.RuntimeFactoryFactory;
import laser.juliette.runtime.Services;
import laser.lj.Step;

public class RemoteAgendaTest {

	@BeforeClass
	public static void startServer() throws Exception {
		StandIn.start();
	}

	private static Agenda agenda(String name) throws AMSException {
		// Goes through AgendaManager's configured factory with no subject.
		return AgendaManager.getAgendaFactory().getAgenda(name, null);
	}

	private static AgendaItemAdapter createItem(AgendaItemAdapter parent, String step, RuntimeFactory factory)
			throws Exception {
		// Creates the item on the AMS directly, passing the parent's remote delegate, or null for
		// an item with no parent.
		return new AgendaItemAdapter(AMSFactory.getInstance().getAMS()
				.createItem(parent == null ? null : parent.getDelegate(), new Step(step), 1, factory));
	}

	@Test
	public void agendaListsItsItemsAndTellsPostsAndRemovals() throws Exception {
		Agenda agenda = agenda("listened");
		final BlockingQueue<AgendaEvent> heard = new LinkedBlockingQueue<AgendaEvent>();
		agenda.addAgendaListener(new AgendaListener() {
			public void posted(AgendaEvent event) {
				heard.add(event);
			}

			public void removed(AgendaEvent event) {
				heard.add(event);
			}
		});
		AgendaItemAdapter review = StandIn.post("listened", "Review");
		AgendaItemAdapter test = StandIn.post("listened", "Test");
		// items() lists both posted items; the filtered form keeps only the one of step Test.
		assertEquals(new HashSet<AgendaItem>(Arrays.asList(review, test)), agenda.items());
		assertEquals(Collections.singleton(test), agenda.items(item -> item.getStep().getName().equals("Test")));
		// The removal goes through the remote delegate, and the listener must hear it after both
		// posts.
		review.getDelegate().removeFromAgenda();
		AgendaEvent event = heard.poll(5, SECONDS);
		// Events arrive in order: Review posted, Test posted, then Review removed.
		assertEquals(AgendaEvent.POSTED, event.getID());
		assertEquals(review, event.getAgendaItem());
		assertEquals(agenda, event.getAgenda());
		assertEquals(test, heard.poll(5, SECONDS).getAgendaItem());
		event = heard.poll(5, SECONDS);
		assertEquals(AgendaEvent.REMOVED, event.getID());
		assertEquals(review, event.getAgendaItem());
		assertEquals(Collections.singleton(test), agenda.items());
	}

	@Test
	public void itemIsStartedThenCompletedAndListenersHearEachStep() throws Exception {
		AgendaItemAdapter item = StandIn.post("transitions", "Work");
		final BlockingQueue<String> heard = new LinkedBlockingQueue<String>();
		item.addAgendaItemStateListener(event -> heard.add("state " + event.getState()));
		item.addAgendaItemListener(new laser.juliette.ams.AgendaItemAdapter() {
			public void started(AgendaItemEvent event) {
				heard.add("started " + event.getID());
			}

			public void completed(AgendaItemEvent event) {
				heard.add("completed " + event.getID());
			}
		});
		try {
			// Completing an item that has not been started is refused.
			item.complete();
			fail();
		} catch (IllegalTransition e) {
		}
		item.start();
		item.complete();
		// For each change the state listener is heard before the item listener, the order in which
		// deliverEvent calls them.
		for (String expected : new String[] { "state started", "started " + AgendaItemEvent.STARTED,
				"state completed", "completed " + AgendaItemEvent.COMPLETED })
			assertEquals(expected, heard.poll(5, SECONDS));
		assertEquals(AgendaItem.COMPLETED, item.getState());
		// A state the item passed through has a timestamp; one it never reached gives null.
		assertNotNull(item.getTimestampAt(AgendaItem.STARTED));
		assertNull(item.getTimestampAt(AgendaItem.OPTED_OUT));
	}

	@Test
	public void parametersAndAnnotationsRoundTrip() throws Exception {
		AgendaItemAdapter item = StandIn.post("parameters", "Edit");
		// size is created as 3 and set to 4, and parameterNames then holds only size.
		item.createParameter("size", 3);
		item.setParameter("size", 4);
		assertEquals(4, item.getParameter("size"));
		assertEquals(Collections.singleton("size"), item.parameterNames());
		item.createAnnotation("note", "draft");
		item.setAnnotation("note", "final");
		assertEquals("final", item.getAnnotation("note"));
		try {
			// A name the item lacks raises UnknownParameter.
			item.getParameter("missing");
			fail();
		} catch (UnknownParameter e) {
		}
	}

	@Test
	public void childReachesHierarchyListenerAndKnowsItsParent() throws Exception {
		AgendaItemAdapter parent = StandIn.post("family", "Parent");
		final BlockingQueue<AgendaItemHierarchyEvent> heard = new LinkedBlockingQueue<AgendaItemHierarchyEvent>();
		parent.addAgendaItemHierarchyListener(new AgendaItemHierarchyAdapter() {
			public void childPosted(AgendaItemHierarchyEvent event) {
				heard.add(event);
			}
		});
		// Creating the child under parent must raise CHILD_POSTED on the parent's listener.
		AgendaItemAdapter child = createItem(parent, "Child", null);
		AgendaItemHierarchyEvent event = heard.poll(5, SECONDS);
		assertEquals(AgendaItemHierarchyEvent.CHILD_POSTED, event.getID());
		assertEquals(parent, event.getAgendaItem());
		assertEquals(child, event.getChild());
		assertEquals(Collections.singleton(child), parent.getChildren());
		// The relation holds both ways: parent lists child, and child names parent.
		assertEquals(parent, child.getParent());
	}

	@Test
	public void transactionPostsAndRemoves() throws Exception {
		Agenda agenda = agenda("transaction");
		AgendaItemAdapter item = createItem(null, "Moved", null);
		AgendaTransaction transaction = new AgendaTransaction();
		// The post is visible on the agenda before commit; the removal is checked only after
		// commit.
		transaction.post((AgendaAdapter) agenda, item);
		assertEquals(Collections.singleton(item), agenda.items());
		transaction.remove(item);
		transaction.commit();
		assertTrue(agenda.items().isEmpty());
	}

	@Test
	public void interpreterSideCallsReachTheItemsInterpreter() throws Exception {
		// Services.configurator() is the only configurator given to the runtime factory the item
		// is created with.
		RuntimeFactory factory = RuntimeFactoryFactory.createRuntimeFactory(null,
				Collections.singletonList(Services.configurator()), null);
		AgendaItemAdapter item = createItem(null, "Timed", factory);
		// calls is cleared so that only what timerExpired causes is checked.
		Services.calls.clear();
		item.timerExpired();
		assertTrue(Services.calls.contains("timerExpired"));
	}
}
