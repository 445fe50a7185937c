package laser.juliette.ams;

/**
 * Provides transactional manipulations of the state of an Agenda.
 */
public interface AgendaTransaction {
    public void post(InterpreterAgenda agenda, InterpreterAgendaItem item)
      throws AMSException, IllegalTransition;

    public void remove(InterpreterAgendaItem item)
      throws AMSException, IllegalTransition;

    public void commit() throws AMSException;
}
