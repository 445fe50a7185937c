package laser.juliette.ams;

import java.util.EventListener;

/**
 * An interface for registering and listening to events on an Agenda.
 *
 */

 public interface AgendaListener extends EventListener {

	/**
	 * A new AgendaItem has been added.
	 *
	 * @param event an Event marking this AgendaItem.  The source will be 
     * the Agenda.
	 */
    void posted(AgendaEvent event);

	/**
	 * An existing AgendaItem has been removed.
	 *
	 * @param event the AgendaItem being removed.  The source will be the
     * Agenda.
	 */
    void removed(AgendaEvent event);
}
