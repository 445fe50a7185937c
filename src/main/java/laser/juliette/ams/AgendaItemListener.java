package laser.juliette.ams;

import java.util.EventListener;

/**
 * An interface for registering and listening to events on an AgendaItem.
 *
 */

 public interface AgendaItemListener extends EventListener {

	/**
	 * A request to start has been made
	 *
	 * @param event the requesting event
	 */
    void started(AgendaItemEvent event);

	/**
	 * A request to start has been retracted
	 *
	 * @param event the requesting event
	 */
    void retracted(AgendaItemEvent event);

	/**
	 * A request to complete been made
	 *
	 * @param event the requesting event
	 */
    void completed(AgendaItemEvent event);

	/**
	 * A request to terminate has been made
	 *
	 * @param event the requesting event
	 */
    void terminated(AgendaItemEvent event);

	/**
	 * A request to cancel has been made
	 *
	 * @param event the requesting event
	 */
    void cancelled(AgendaItemEvent event);

	/**
	 * A request to Opt Out has been made
	 *
	 * @param event the requesting event
	 */
    void optedOut(AgendaItemEvent event);
    
}
