package laser.juliette.ams;

/**
 * This class provides default null implementations of 
 * all the interface <code>AgendaItemHierarchyListener</code>.
 */

public class AgendaItemHierarchyAdapter implements AgendaItemHierarchyListener {
    /**
     * Invoked when a child item is posted to a specific item
     */
    public void childPosted(AgendaItemHierarchyEvent event) {}

    /**
     * Invoked when a child item is removed from a specific item.
     */
    public void childRemoved(AgendaItemHierarchyEvent event) {}

}
