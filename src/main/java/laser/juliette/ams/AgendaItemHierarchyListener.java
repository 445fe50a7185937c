package laser.juliette.ams;

import java.util.EventListener;

/**
 * An interface for registering and listening to events on an AgendaItem that
 * have to do with the child AgendaItems.
 *
 */

 public interface AgendaItemHierarchyListener extends EventListener {

	/**
	 * An AgendaItem has been created within the scope of this item
	 *
	 * @param event an Event marking this AgendaItem.  The source will be 
     * the parent AgendaItem.
	 */
    void childPosted(AgendaItemHierarchyEvent event);

	/**
	 * An AgendaItem has been removed from within this item
	 *
	 * @param event an Event marking this AgendaItem.  The source will be 
     * the parent AgendaItem.
	 */
    void childRemoved(AgendaItemHierarchyEvent event);

}
