package laser.juliette.ams;

import java.util.Set;

import laser.juliette.ams.filter.ItemFilter;

/**
 * Read-only, monitorable view of the steps that must be taken to complete a
 * work process.
 * Every running work process, and every version of it, has a single Agenda.
 * Methods on Agenda are guaranteed to be threadsafe---no such guarantee is
 * made for other interfaces.
 * Agendas are not database persistent, and do not time out.  Agendas are
 * created and destroyed automatically as work processes are created and
 * terminated.
 *
 * @see laser.juliette.ams.AgendaFactory
 *
 */

public interface Agenda {

    /**
     * Return a list of all the AgendaItems in the Agenda
     */
    public Set<AgendaItem> items () throws AMSException;

    /**
     * Return a list of AgendaItems in the Agenda
     *
     * @param filter the filter to apply to the items
     */
    public Set<AgendaItem> items (ItemFilter filter) throws AMSException;

    /**
     * Return the domain-specific name of the Agenda---its key
     */
    public String getName () throws AMSException;

    /**
     * Add a listener to monitor changes to the state of the Agenda
     *
     * @param listener The listener to add
     */
    public void addAgendaListener (AgendaListener listener) throws AMSException;
    
    /**
     * Remove a listener
     *
     * @param listener the listener to remove
     */
    public void removeAgendaListener (AgendaListener listener)
      throws AMSException;

}
