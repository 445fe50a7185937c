package laser.juliette.agent;

/**
 * Interface for objects that perform work on behalf of an AgendaItem.
 * The {@link AbstractAgent} will create an ItemHandler for each item
 * that it processes.  The {@link ItemMonitor} will notify handlers of events
 * in the item's lifecycle.
 */
public interface ItemHandler {

    /**
     * Initialize the object's internal state for the given item.
     */
    void posted();

    /**
     * Cleanup any internal state related to the associated item.
     */
    void removed();

    /**
     * Start working for this item.
     */
    void started();

    /**
     * Stop working for this item.
     */
    void retracted();

    /**
     * Take some action when this item has successfully completed.
     */
    void completed();

    /**
     * Take some action when this item has terminated with some set
     * of exceptions.
     */
    void terminated();

    /**
     * Take some action when the scope for this item has ended.
     */
    void cancelled();

    /**
     * Take some action when this item has been opted out of.
     */
    void optedOut();
}
