package laser.juliette.ams;

/**
 * This class provides default null implementations of 
 * all the interface <code>AgendaItemListener</code>.
 */

 public class AgendaItemAdapter implements AgendaItemListener {

	/**
	 * A request to start has been made
	 *
	 * @param event the requesting event
	 */
    public void started(AgendaItemEvent event) {}

	/**
	 * A request to start has been retracted
	 *
	 * @param event the requesting event
	 */
    public void retracted(AgendaItemEvent event) {}

	/**
	 * A request to complete been made
	 *
	 * @param event the requesting event
	 */
    public void completed(AgendaItemEvent event) {}

	/**
	 * A request to terminate has been made
	 *
	 * @param event the requesting event
	 */
    public void terminated(AgendaItemEvent event) {}

	/**
	 * A request to cancel has been made
	 *
	 * @param event the requesting event
	 */
    public void cancelled(AgendaItemEvent event) {}

	/**
	 * A request to Opt Out has been made
	 *
	 * @param event the requesting event
	 */
    public void optedOut(AgendaItemEvent event) {}

}
