package laser.juliette.ams;

import java.util.EventListener;

/**
 * An interface for registering and listening to state change events on an
 * AgendaItem.
 *
 */

 public interface AgendaItemStateListener extends EventListener {

	/**
	 * The state has been changed.
	 *
	 * @param event the event indicating the AgendaItem and the new state
	 */
    void stateChanged(AgendaItemStateEvent event);
}
