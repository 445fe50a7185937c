package laser.juliette.agent;

import laser.juliette.ams.AgendaEvent;
import laser.juliette.ams.AgendaItem;
import laser.juliette.ams.AgendaListener;

/**
 * Monitors an Agenda and notifies the manager responsible for ItemMonitors.
 */
class AgendaMonitor implements AgendaListener {

    /**
     * Create a new {@link AgendaListener} that notifies the specified
     * {@link ItemMonitorManager} when items are added or removed from the
     * Agenda.
     *
     * @param mgr notified of added or removed items
     */
    AgendaMonitor(ItemMonitorManager mgr) {
        manager = mgr;
    }

    /* ********************************************** */
    /* These are the methods defined by AgendaListener */
    /* ********************************************** */
    /**
     * Notifies the local {@link ItemMonitorManager} of the event to
     * allow it to create and configure the ItemMonitor for the new
     * AgendaItem.  Note that this method should not perform any actual
     * work itself as that would interfere with the AMS.
     *
     * @param event the event desribing the posted AgendaItem
     */
    public void posted(AgendaEvent event) {
        AgendaItem item = event.getAgendaItem();
        manager.posted(item);
    }

    /**
     * Notifies the local {@link ItemMonitorManager} of the event to
     * allow it to remove any {@link ItemMonitor ItemMonitors} for the
     * removed AgendaItem.  Note that this method should not perform any
     * actual work itself as that would interfere with the AMS.
     *
     * @param event the event desribing the removed AgendaItem
     */
    public void removed(AgendaEvent event) {
        AgendaItem item = event.getAgendaItem();
        manager.removed(item);
    }

    private ItemMonitorManager manager;
}
