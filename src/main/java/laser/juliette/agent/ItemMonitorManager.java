package laser.juliette.agent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import laser.juliette.ams.AMSException;
import laser.juliette.ams.AgendaItem;

/**
 * A very specialized repository for {@link ItemMonitor ItemMonitors}.
 * This class exists to reduce the complexity of the ItemMonitor,
 * AgendaMonitor, and AbstractAgent classes.
 *
 * <p>
 * Some interface of the AbstractAgent are package private to emphasize
 * that this class is a support mechanism.  Users of AbstractAgent are (almost)
 * always better off with a reimplementation of AbstractAgent instead of
 * with direct manipulation of ItemMonitorManager.
 * </p>
 *
 */
class ItemMonitorManager {

    /**
     * Initialize a new ItemMonitorManager to be reponsible for the monitors
     * associated with the specified AbstractAgent.
     */
    ItemMonitorManager(AbstractAgent parent) {
        agent = parent;
    }

    /**
     * Determine if the specified item is acceptable for processing, and if so,
     * create an {@link ItemMonitor} for that item and notify it that the item
     * has been posted.
     *
     * <p>
     * The real work of this method is done on another thread because we don't
     * want to do anything odd that might interfere with the AMS.
     * </p>
     *
     * @param item the newly posted item
     */
    void posted(AgendaItem item) {
        final AgendaItem itemCopy = item;
        pending.add(item);
        new Thread(new Runnable() {

            public void run() {
                try {
                    if (agent.accept(itemCopy)) {
                        ItemMonitor monitor = new ItemMonitor(itemCopy, agent);
                        itemCopy.addAgendaItemListener(monitor);
                        if (rememberMonitor(itemCopy, monitor)) {
                            monitor.posted();
                        }
                    }
                } catch (AMSException e) {
                    // This shouldn't happen
                    throw new RuntimeException(e.toString());
                }
            }
        }).start();
    }

    /**
     * Retrieve the {@link ItemMonitor} for the specified item and remove it.
     *
     * @param item the removed item
     */
    void removed(AgendaItem item) {
        // Destroy both the handler and monitor when the item is removed; an
        // item still waiting for its monitor gets none
        ItemMonitor monitor;
        synchronized (this) {
            pending.remove(item);
            monitor = findMonitor(item);
        }
        cleanup(item);
        if (monitor != null) {
            monitor.removed();
        }
    }

    /**
     * Determine if the specified item is acceptable for processing, and if so,
     * create an {@link ItemMonitor} for that item and notify it so that it
     * explicitly process any items that are 'in progress' upon recovery.
     *
     * <p>
     * I know this is just a copy of the posted method farther up; I'm using
     * restore just to indicate the slightly different behavior.
     * </p>
     *
     * @param item the 'restored' item
     */
    void restore(AgendaItem item) {
        final AgendaItem itemCopy = item;
        pending.add(item);
        new Thread(new Runnable() {

            public void run() {
                try {
                    if (agent.accept(itemCopy)) {
                        ItemMonitor monitor = new ItemMonitor(itemCopy, agent);
                        itemCopy.addAgendaItemListener(monitor);
                        if (rememberMonitor(itemCopy, monitor)) {
                            monitor.restore();
                        }
                    }
                } catch (AMSException e) {
                    // This shouldn't happen
                    throw new RuntimeException(e.toString());
                }
            }
        }).start();
    }

    /**
     * Clean up any {@link AgendaItemListener ItemListeners} and internal
     * state for the specified AgendaItem.
     * If no listener is associated with the item then the method silently
     * returns.
     *
     * @param item the item whose state needs to be cleaned up
     */
    void cleanup(AgendaItem item) {
        ItemMonitor monitor = findMonitor(item);
        if (monitor != null) {
            try {
                item.removeAgendaItemListener(monitor);
                forgetMonitor(item);
            } catch (AMSException e) {
                // We shouldn't be here
                throw new RuntimeException(e.toString());
            }
        }
    }

    /**
     * Destroy all the current {@link ItemMonitor ItemMonitors}.
     */
    void cleanupAll() {
        pending.clear();
        Iterator items = new ArrayList(itemMap.keySet()).iterator();
        while (items.hasNext()) {
            cleanup((AgendaItem) items.next());
        }
    }

    /* ************************************************* */
    /* These methods provide the necessary housekeeping  */
    /* for the ItemMonitors this manager coordinates     */
    /* ************************************************* */
    /**
     * Remember the monitor of an item that still waits for one; the monitor
     * of an item removed meanwhile is cleaned up at once, and false returned.
     */
    private synchronized boolean rememberMonitor(AgendaItem item, ItemMonitor monitor) {
        itemMap.put(item, monitor);
        if (pending.remove(item)) {
            return true;
        }
        cleanup(item);
        return false;
    }

    private ItemMonitor findMonitor(AgendaItem item) {
        return (ItemMonitor) itemMap.get(item);
    }

    private void forgetMonitor(AgendaItem item) {
        itemMap.remove(item);
    }
    private Map itemMap = Collections.synchronizedMap(new HashMap());
    // Items posted or restored whose monitor is not yet remembered
    private Set pending = Collections.synchronizedSet(new HashSet());
    private AbstractAgent agent;
}
