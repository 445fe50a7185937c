/*
 * JUnit 3 tests for ChannelService using TestChannel and a stub agenda item that asserts the
 * notification it expects. Each stub is built with the expected name, the expected object, and
 * whether a read or a take should arrive. A second notification fails the stub, and checkNotified
 * confirms that one arrived. The tests drive blocking and non-blocking reads and takes: an empty
 * channel must deliver its default, and a later write must serve a parked waiter.
 */
package laser.juliette.jbeans.channels.test;

import java.io.Serializable;

import junit.framework.TestCase;

import laser.juliette.ams.AMSException;
import laser.juliette.ams.ChannelServiceAgendaItem;
import laser.juliette.jbeans.BeanObjectModel;
import laser.juliette.jbeans.channels.ChannelService;
import laser.lj.template.AggregateInstanceDescriptor;

public class SimpleChannelTests extends TestCase {

	protected void setUp() throws Exception {
		super.setUp();
		service = new ChannelService(new BeanObjectModel(ClassLoader.getSystemClassLoader()));
	}
	
	public void testCreateChannel() throws Exception {
		// The channel constructor only stores the descriptor, so this test passes as long as
		// create returns a channel.
		assertNotNull(service.create(new AggregateInstanceDescriptor("laser.juliette.jbeans.channels.test.TestChannel")));
	}
	
	public void testRead() throws Exception {
		TestChannel channel = new TestChannel();
		// TestClass equality compares only val, so the expected new TestClass() equals the
		// channel's default, both with val -1.
		TestingAgendaItem item = new TestingAgendaItem("foo", new TestClass(), false);
		service.read(item, "foo", channel, false);
		item.checkNotified();
	}
	
	public void testReadWait() throws Exception {
		TestChannel channel = new TestChannel();
		TestClass foo = new TestClass(1);
		TestingAgendaItem item = new TestingAgendaItem("foo", foo, false);
		service.read(item, "foo", channel, true);
		service.write(channel, foo);
		item.checkNotified();
	}
	
	public void testReadWaitWith2Writes() throws Exception {
		TestChannel channel = new TestChannel();
		TestClass foo = new TestClass(2);
		TestingAgendaItem item = new TestingAgendaItem("foo", foo, false);
		// The read waiter was removed on the first write, so the second write does not fire it
		// again; a second notification would fail the stub.
		service.read(item, "foo", channel, true);
		service.write(channel, foo);
		service.write(channel, new TestClass(3));
		item.checkNotified();
	}
	
	public void testTake() throws Exception {
		TestChannel channel = new TestChannel();
		TestingAgendaItem item = new TestingAgendaItem("foo", new TestClass(), true);
		service.take(item, "foo", channel, false);
		item.checkNotified();
	}
	
	public void testTakeWait() throws Exception {
		TestChannel channel = new TestChannel();
		TestClass foo = new TestClass(4);
		TestingAgendaItem item = new TestingAgendaItem("foo", foo, true);
		// The parked take already consumed foo, so the channel is empty again and item2's
		// non-waiting take gets the default.
		service.take(item, "foo", channel, true);
		service.write(channel, foo);
		TestingAgendaItem item2 = new TestingAgendaItem("foo", new TestClass(), true);
		service.take(item2, "foo", channel, false);
		item.checkNotified();
		item2.checkNotified();
	}
	
	public void testTakeWaitWith2Writes() throws Exception {
		TestChannel channel = new TestChannel();
		TestClass foo = new TestClass(5);
		TestingAgendaItem item = new TestingAgendaItem("foo", foo, true);
		service.take(item, "foo", channel, true);
		service.write(channel, foo);
		TestClass foo2 = new TestClass(6);
		// The waiter already consumed foo, so foo2 stays in the channel and item2 takes it
		// directly.
		service.write(channel, foo2);
		TestingAgendaItem item2 = new TestingAgendaItem("foo", foo2, true);
		service.take(item2, "foo", channel, false);
		item.checkNotified();
		item2.checkNotified();
		
	}

	static class TestingAgendaItem implements ChannelServiceAgendaItem {
		TestingAgendaItem(String name, Serializable object, boolean take) {
			this.name = name;
			this.object = object;
			this.take = take;
		}
		/**
		 * The isNull flag is ignored; only the name, the object and whether a read or a take was
		 * expected are asserted.
		 */
		public void readCompleted(String name, Serializable object, boolean isNull) throws AMSException {
			assertFalse(notified);
			assertFalse(take);
			assertEquals(this.name, name);
			assertEquals(this.object, object);
			notified = true;
		}
		public void takeCompleted(String name, Serializable object, boolean isNull) throws AMSException {
			assertFalse(notified);
			assertTrue(take);
			assertEquals(this.name, name);
			assertEquals(this.object, object);
			notified = true;
		}
		
		void checkNotified() {
			assertTrue(notified);
		}
		
		private boolean notified = false;
		private String name;
		private Serializable object;
		private boolean take;
	}
	
	private ChannelService service;

}
