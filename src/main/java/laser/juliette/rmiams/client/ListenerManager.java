/*
 * Fans the remote AMS's events out to local listeners. getInstance creates, exports and registers
 * the single manager; the adapters then call the add and remove methods, which keep four maps from
 * an agenda or item adapter to its listeners. When the AMS calls deliverEvent, the event's source
 * is wrapped in a new adapter, looked up in the matching map, and a snapshot of its listeners is
 * called outside the lock. Every access to the maps happens under the manager's monitor.
 */
package laser.juliette.rmiams.client;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import laser.juliette.ams.AgendaEvent;
import laser.juliette.ams.AgendaItem;
import laser.juliette.ams.AgendaItemEvent;
import laser.juliette.ams.AgendaItemHierarchyEvent;
import laser.juliette.ams.AgendaItemHierarchyListener;
import laser.juliette.ams.AgendaItemListener;
import laser.juliette.ams.AgendaItemStateEvent;
import laser.juliette.ams.AgendaItemStateListener;
import laser.juliette.ams.AgendaListener;
import laser.juliette.rmiams.server.api.RemoteAMSEvent;
import laser.juliette.rmiams.server.api.RemoteAgenda;
import laser.juliette.rmiams.server.api.RemoteAgendaItem;
import laser.juliette.rmiams.server.api.RemoteListener;

/**
 * The one RemoteListener of this client: it receives every event of the remote AMS and hands it
 * to the local listeners registered, through the adapters, for its agenda or item. Listeners are
 * kept by adapter, so any adapter wrapping the same remote object reaches them.
 */
class ListenerManager implements RemoteListener {

	/**
	 * Private, so the only instance is the one getInstance makes.
	 */
	private ListenerManager() {
	}

	/**
	 * On first use the manager exports itself and registers with the AMS.
	 */
	static synchronized ListenerManager getInstance() throws RemoteException {
		// instance is assigned only after export and registration both succeed, so a
		// RemoteException leaves it null and the next call tries again with a fresh manager.
		if (instance == null) {
			ListenerManager manager = new ListenerManager();
			// Port 0 lets RMI pick any free port; exporting first lets the manager be handed to
			// the AMS as a remote reference.
			UnicastRemoteObject.exportObject(manager, 0);
			AMSFactory.getInstance().getAMS().addRemoteListener(manager);
			instance = manager;
		}
		return instance;
	}

	synchronized void addAgendaListener(AgendaAdapter agenda, AgendaListener listener) {
		add(agendaListeners, agenda, listener);
	}

	synchronized void removeAgendaListener(AgendaAdapter agenda, AgendaListener listener) {
		remove(agendaListeners, agenda, listener);
	}

	synchronized void addAgendaItemListener(AgendaItemAdapter item, AgendaItemListener listener) {
		add(itemListeners, item, listener);
	}

	synchronized void removeAgendaItemListener(AgendaItemAdapter item, AgendaItemListener listener) {
		remove(itemListeners, item, listener);
	}

	synchronized void addAgendaItemHierarchyListener(AgendaItemAdapter item, AgendaItemHierarchyListener listener) {
		add(hierarchyListeners, item, listener);
	}

	synchronized void removeAgendaItemHierarchyListener(AgendaItemAdapter item, AgendaItemHierarchyListener listener) {
		remove(hierarchyListeners, item, listener);
	}

	synchronized void addAgendaItemStateListener(AgendaItemAdapter item, AgendaItemStateListener listener) {
		add(stateListeners, item, listener);
	}

	synchronized void removeAgendaItemStateListener(AgendaItemAdapter item, AgendaItemStateListener listener) {
		remove(stateListeners, item, listener);
	}

	/**
	 * Turns the remote event into the local one. The listeners are called on a copy of their
	 * list, so one may remove itself while it is called.
	 */
	public void deliverEvent(RemoteAMSEvent event) {
		// added is true only for ADD_ITEM; both non-state branches treat every other ID as a
		// removal.
		boolean added = event.getID() == RemoteAMSEvent.ADD_ITEM;
		// For agenda events the argument is the item that was posted or removed.
		if (event.getSource() instanceof RemoteAgenda) {
			AgendaAdapter agenda = new AgendaAdapter((RemoteAgenda) event.getSource());
			AgendaEvent agendaEvent = new AgendaEvent(agenda, new AgendaItemAdapter((RemoteAgendaItem) event.getArgument()),
					added ? AgendaEvent.POSTED : AgendaEvent.REMOVED);
			// copy takes its snapshot under the lock and the listeners then run without it, so
			// they may add or remove listeners meanwhile.
			for (AgendaListener listener : copy(agendaListeners, agenda)) {
				if (added)
					listener.posted(agendaEvent);
				else
					listener.removed(agendaEvent);
			}
			return;
		}
		// An item-sourced event is either a child change or, for STATE_CHANGE, a new state given
		// as a string.
		AgendaItemAdapter item = new AgendaItemAdapter((RemoteAgendaItem) event.getSource());
		if (event.getID() != RemoteAMSEvent.STATE_CHANGE) {
			AgendaItemHierarchyEvent hierarchyEvent = new AgendaItemHierarchyEvent(item,
					new AgendaItemAdapter((RemoteAgendaItem) event.getArgument()),
					added ? AgendaItemHierarchyEvent.CHILD_POSTED : AgendaItemHierarchyEvent.CHILD_REMOVED);
			for (AgendaItemHierarchyListener listener : copy(hierarchyListeners, item)) {
				if (added)
					listener.childPosted(hierarchyEvent);
				else
					listener.childRemoved(hierarchyEvent);
			}
			return;
		}
		String state = (String) event.getArgument();
		AgendaItemStateEvent stateEvent = new AgendaItemStateEvent(item, AgendaItemStateEvent.STATE_CHANGED, state);
		// State listeners hear every state, and all of them are called before any item listener.
		for (AgendaItemStateListener listener : copy(stateListeners, item))
			listener.stateChanged(stateEvent);
		for (AgendaItemListener listener : copy(itemListeners, item)) {
			// For example, state STARTED calls started on each item listener with a STARTED event;
			// a state with no case here calls no item listener.
			switch (state) {
			case AgendaItem.STARTED:
				listener.started(new AgendaItemEvent(item, AgendaItemEvent.STARTED));
				break;
			case AgendaItem.RETRACTED:
				listener.retracted(new AgendaItemEvent(item, AgendaItemEvent.RETRACTED));
				break;
			case AgendaItem.COMPLETED:
				listener.completed(new AgendaItemEvent(item, AgendaItemEvent.COMPLETED));
				break;
			case AgendaItem.TERMINATED:
				listener.terminated(new AgendaItemEvent(item, AgendaItemEvent.TERMINATED));
				break;
			case AgendaItem.CANCELLED:
				listener.cancelled(new AgendaItemEvent(item, AgendaItemEvent.CANCELLED));
				break;
			case AgendaItem.OPTED_OUT:
				listener.optedOut(new AgendaItemEvent(item, AgendaItemEvent.OPTED_OUT));
				break;
			case AgendaItem.ABORTED:
				listener.terminated(new AgendaItemEvent(item, AgendaItemEvent.ABORTED));
				break;
			}
		}
	}

	private static <L> void add(Map<Object, List<L>> listeners, Object source, L listener) {
		// The list is made on first add; a listener added twice is held, and called, twice.
		List<L> list = listeners.get(source);
		if (list == null)
			listeners.put(source, list = new ArrayList<L>());
		list.add(listener);
	}

	private static <L> void remove(Map<Object, List<L>> listeners, Object source, L listener) {
		List<L> list = listeners.get(source);
		// Removes one occurrence; an emptied list is dropped with its key, so the map keeps no
		// adapter without listeners.
		if (list != null && list.remove(listener) && list.isEmpty())
			listeners.remove(source);
	}

	private synchronized <L> List<L> copy(Map<Object, List<L>> listeners, Object source) {
		List<L> list = listeners.get(source);
		// A source with no listeners yields an empty list rather than null.
		return list == null ? new ArrayList<L>() : new ArrayList<L>(list);
	}

	/**
	 * Guarded by the class lock that the static synchronized getInstance takes.
	 */
	private static ListenerManager instance;
	/**
	 * Keys are adapters, and deliverEvent looks them up with freshly made adapters, so lookups
	 * depend on adapter equality.
	 */
	private Map<Object, List<AgendaListener>> agendaListeners = new HashMap<Object, List<AgendaListener>>();
	private Map<Object, List<AgendaItemListener>> itemListeners = new HashMap<Object, List<AgendaItemListener>>();
	private Map<Object, List<AgendaItemHierarchyListener>> hierarchyListeners = new HashMap<Object, List<AgendaItemHierarchyListener>>();
	private Map<Object, List<AgendaItemStateListener>> stateListeners = new HashMap<Object, List<AgendaItemStateListener>>();
}
