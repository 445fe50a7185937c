package laser.juliette.agent;

import laser.juliette.ams.AgendaItem;
import laser.juliette.ams.AgendaItemEvent;
import laser.juliette.ams.AgendaItemListener;

/**
 * Listens for events for a single AgendaItem and performs any internal
 * coordination or notification.  This behavior is extracted into a single
 * class to keep it consistent and simplify the base AbstractAgent and
 * ItemMonitor classes.
 * <p>
 * Some interface of the AbstractAgent are package private to emphasize
 * that this class is a support mechanism.  Users of AbstractAgent are (almost)
 * always better off with a reimplementation of AbstractAgent instead of
 * with direct manipulation of ItemMonitor.
 * </p>
 */
class ItemMonitor implements AgendaItemListener {

    /**
     * Responsible for processing events on a single item.
     */
    ItemMonitor(AgendaItem item, AbstractAgent agent) {
        this.item = item;
        handler = agent.createItemHandler(item);
        this.agent = agent;
    }

    /**
     * Notify the {@link ItemHandler} that the associated item
     * has been posted.
     */
    void posted() {
        handler.posted();
    }

    /**
     * Notify the {@link ItemHandler} that the associated item
     * has been removed.
     */
    void removed() {
        handler.removed();
    }

    void restore() {
        // Only handlers that implement Restorable are told about
        // restored items
        if (handler instanceof Restorable) {
            ((Restorable) handler).restore();
        }
    }

    /**
     * Notifies the {@link ItemHandler} to perform work.  Note that this method
     * should not perform any actual work itself as that would interfere with
     * the AMS.
     */
    public void started(AgendaItemEvent event) {
        handler.started();
    }

    /**
     * Notifies the {@link ItemHandler} to halt the work performed on behalf
     * of the AgendaItem. Note that this method
     * should not perform any actual work itself as that would interfere with
     * the AMS.
     */
    public void retracted(AgendaItemEvent event) {
        handler.retracted();
    }

    /**
     * Notifies the {@link ItemHandler} to perform any 'post-completed'
     * tasks.  Note that this method
     * should not perform any actual work itself as that would interfere with
     * the AMS.
     */
    public void completed(AgendaItemEvent event) {
        handler.completed();
        agent.cleanup(item);
    }

    /**
     * Notifies the {@link ItemHandler} to perform any 'post-termination'
     * tasks.  Note that this method
     * should not perform any actual work itself as that would interfere with
     * the AMS.
     */
    public void terminated(AgendaItemEvent event) {
        handler.terminated();
        // Remove the monitor when the item is terminated; subclasses can
        // override this as necessary
        agent.cleanup(item);
    }

    /**
     * Notifies the {@link ItemHandler} to perform any 'scope exited'
     * tasks.  Note that this method
     * should not perform any actual work itself as that would interfere with
     * the AMS.
     */
    public void cancelled(AgendaItemEvent event) {
        handler.cancelled();
        // Remove the monitor when the item is cancelled; subclasses can
        // override this as necessary
        agent.cleanup(item);
    }

    /**
     * Notifies the {@link ItemHandler} to perform any 'opted out'
     * tasks.  Note that this method
     * should not perform any actual work itself as that would interfere with
     * the AMS.
     */
    public void optedOut(AgendaItemEvent event) {
        handler.optedOut();
        agent.cleanup(item);
    }

    /* ******************************************************* */
    /* These are the fields needed to keep track of the monitor */
    /* ******************************************************* */
    // Need to keep a reference around for callbacks
    private AgendaItem item;
    // This is really where the work gets done
    private ItemHandler handler;
    // This is our parent; needed for removal from the local manager
    private AbstractAgent agent;
}
