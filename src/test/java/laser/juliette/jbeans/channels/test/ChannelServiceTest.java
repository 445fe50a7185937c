/*
 * Checks ChannelService ordering: a putback serves a take that is already waiting and goes ahead
 * of earlier writes, and cancelWaits removes only the given item's pending reads.
 */
package laser.juliette.jbeans.channels.test;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import laser.juliette.jbeans.BeanObjectModel;
import laser.juliette.jbeans.channels.ChannelService;
import laser.juliette.jbeans.channels.test.SimpleChannelTests.TestingAgendaItem;

public class ChannelServiceTest {

	private final ChannelService service = new ChannelService(new BeanObjectModel(getClass().getClassLoader()));

	@Test
	public void putbackGoesAheadOfWritesAndServesAWaitingTake() {
		TestChannel channel = new TestChannel();
		TestingAgendaItem taker = new TestingAgendaItem("foo", new TestClass(1), true);
		// taker starts waiting to take from the channel; the putback that follows is expected to
		// reach it.
		service.take(taker, "foo", channel, true);
		service.putback(channel, new TestClass(1));
		taker.checkNotified();
		service.write(channel, new TestClass(2));
		service.putback(channel, new TestClass(3));
		// Value 2 was written before 3 was put back, yet take returns 3.
		assertEquals(new TestClass(3), service.take(channel));
	}

	@Test
	public void cancelWaitsDropsOnlyThatItemsWaits() {
		TestChannel channel = new TestChannel();
		// Were it still waiting, the write would reach it with a value it does not expect.
		TestingAgendaItem cancelled = new TestingAgendaItem("foo", new TestClass(1), false);
		TestingAgendaItem reader = new TestingAgendaItem("foo", new TestClass(2), false);
		service.read(cancelled, "foo", channel, true);
		service.read(reader, "foo", channel, true);
		service.cancelWaits(cancelled);
		service.write(channel, new TestClass(2));
		// Only reader is still waiting, so the write must reach it.
		reader.checkNotified();
	}
}
