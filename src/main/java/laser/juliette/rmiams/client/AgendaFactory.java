/*
 * Gets a named agenda from the remote AMS and wraps it in an AgendaAdapter; the subject is unused,
 * and a RemoteException becomes an AMSException carrying its text.
 */
package laser.juliette.rmiams.client;

import java.rmi.RemoteException;

import javax.security.auth.Subject;

import laser.juliette.ams.AMSException;
import laser.juliette.ams.Agenda;

/**
 * Gives the Agendas of the remote AMS, wrapped in AgendaAdapters.
 */
public class AgendaFactory implements laser.juliette.ams.AgendaFactory {

	public Agenda getAgenda(String name, Subject subject) throws AMSException {
		try {
			return new AgendaAdapter(AMSFactory.getInstance().getAMS().getAgenda(name));
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}
	}
}
