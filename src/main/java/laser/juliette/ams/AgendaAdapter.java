package laser.juliette.ams;

/**
 * The class <code>AgendaAdapter</code> provides default null implementations
 * of all the interface <code>AgendaListener</code>.
 */

public class AgendaAdapter implements AgendaListener {

    /**
     * A new AgendaItem has been added.
     *
     * @param event Describes the AgendaEvent
     */
    public void posted (AgendaEvent event) {}

    /**
     * An existing AgendaItem has been removed.
     *
     * @param event Describes the AgendaEvent
     */
    public void removed (AgendaEvent event) {}

}
