package laser.juliette.ams;

import laser.juliette.runtime.RuntimeFactory;
import laser.lj.Step;

/**
 * Creates and persistently instantiate work items on the laser polyflow AMS.
 *
 * @see laser.juliette.ams.InterpreterAgendaItem
 *
 */

public interface AgendaItemFactory {

    /**
     * Instantiate an InterpreterAgendaItem on the Agenda
     *
     * @param parent the parent item
     * @param step the step to instantiate
     * @return the new agenda item
     * @exception AMSException the AgendaItem could not be created
     *
     */
    InterpreterAgendaItem instantiate (InterpreterAgendaItem parent, Step step)
            throws AMSException;

    /**
     * Instantiate an InterpreterAgendaItem on the Agenda
     *
     * @param step the step to instantiate
     * @param pid a PID assigned by the run-time system
     * @return the new agenda item
     * @exception AMSException the AgendaItem could not be created
     *
     */
    InterpreterAgendaItem instantiate (Step step, int pid, 
                                       RuntimeFactory factory)
            throws AMSException;

    /**
     * Make a copy of the InterpreterAgendaItem and its descendants
     *
     * @param parent the parent item
     * @return the new agenda item
     * @exception AMSException the copy could not be created
     *
     */
    InterpreterAgendaItem copy (InterpreterAgendaItem parent)
            throws AMSException;
}
