/*
 * Transaction for the RMI client whose post and remove act on the remote agenda at once, while
 * commit does nothing.
 */
package laser.juliette.rmiams.client;

import laser.juliette.ams.AMSException;
import laser.juliette.ams.IllegalTransition;
import laser.juliette.ams.InterpreterAgenda;
import laser.juliette.ams.InterpreterAgendaItem;

public class AgendaTransaction implements laser.juliette.ams.AgendaTransaction {

	public void commit() throws AMSException {
		// empty		
	}

	public void post(InterpreterAgenda agenda, InterpreterAgendaItem item) throws AMSException, IllegalTransition {
		((AgendaAdapter)agenda).post((AgendaItemAdapter)item);
	}

	/**
	 * The agenda is found through a remote getAgenda call on the item, and both casts require the
	 * client adapter types.
	 */
	public void remove(InterpreterAgendaItem item) throws AMSException, IllegalTransition {
		((AgendaAdapter)((AgendaItemAdapter)item).getAgenda()).remove((AgendaItemAdapter)item);
	}
}
