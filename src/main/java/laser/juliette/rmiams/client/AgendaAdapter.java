/*
 * Presents a remote agenda through the local Agenda and InterpreterAgenda interfaces. Each call is
 * forwarded to the RemoteAgenda delegate, and a RemoteException becomes an AMSException that
 * carries its text. Items coming back from the remote side are wrapped in AgendaItemAdapter, and
 * post and remove unwrap them again so the remote item reaches the server. Listener registration
 * is handed to the shared ListenerManager, with this adapter passed as the agenda.
 */
package laser.juliette.rmiams.client;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import laser.juliette.ams.AMSException;
import laser.juliette.ams.Agenda;
import laser.juliette.ams.AgendaItem;
import laser.juliette.ams.AgendaListener;
import laser.juliette.ams.IllegalTransition;
import laser.juliette.ams.InterpreterAgenda;
import laser.juliette.ams.filter.AllItemsFilter;
import laser.juliette.ams.filter.ItemFilter;
import laser.juliette.rmiams.server.api.RemoteAgenda;
import laser.juliette.rmiams.server.api.RemoteAgendaItem;

public class AgendaAdapter implements Agenda, InterpreterAgenda, Serializable{
	
	AgendaAdapter(RemoteAgenda delegate){
		this.agenda = delegate;
	}

	public Set<AgendaItem> items() throws AMSException{
		// Same as items(filter), using a filter that accepts every item.
		return items(new AllItemsFilter());
	}

	@SuppressWarnings("unchecked")
	public Set<AgendaItem> items(ItemFilter filter) throws AMSException{
		try{
			// Each call builds a fresh set and wraps every remote item anew, so callers receive
			// adapters rather than remote objects.
			Iterator raw = agenda.items(filter).iterator();
			Set<AgendaItem> items = new HashSet<AgendaItem>();
			while(raw.hasNext())
				items.add(new AgendaItemAdapter((RemoteAgendaItem)raw.next()));
			return items;
		}
		catch(RemoteException e){
			throw new AMSException(e.toString());
		}
	}

	public String getName() throws AMSException {
		try{
			return agenda.getName();
		}
		catch(RemoteException e){
			throw new AMSException(e.toString());
		}
	}

	public void addAgendaListener(AgendaListener listener) throws AMSException {
		try{
			// Registration is kept by ListenerManager rather than by this adapter, with this
			// adapter passed in to identify the agenda.
			ListenerManager.getInstance().addAgendaListener(this, listener);
		}
		catch(RemoteException e){
			throw new AMSException(e.toString());
		}
	}

	public void removeAgendaListener(AgendaListener listener) throws AMSException {
		try{
			ListenerManager.getInstance().removeAgendaListener(this, listener);
		}
		catch(RemoteException e){
			throw new AMSException(e.toString());
		}
	}

	void post(AgendaItem item) throws IllegalTransition, AMSException {
		try{
			// Precondition: item must be an AgendaItemAdapter, such as one returned by items();
			// any other AgendaItem fails with ClassCastException.
			agenda.post(((AgendaItemAdapter)item).getDelegate());
		}
		catch(RemoteException e){
			throw new AMSException(e.toString());
		}
	}

	void remove(AgendaItem item) throws IllegalTransition, AMSException {
		try{
			// The same AgendaItemAdapter precondition as post applies here.
			agenda.remove(((AgendaItemAdapter)item).getDelegate());
		}
		catch(RemoteException e){
			throw new AMSException(e.toString());
		}
	}
	
	public boolean equals(Object obj) {
		if(obj instanceof AgendaAdapter) {
			// Two adapters are equal when their remote agendas report the same name. Each
			// comparison makes two remote calls, and a RemoteException escapes unchecked.
			try {
				return (
						((AgendaAdapter)obj).agenda.getName()
						.equals(agenda.getName()));
			} catch (RemoteException e) {
				throw new RuntimeException(e);
			}
		} else {
			return false;
		}
	}
	
	/**
	 * Hashes the name that equals compares, keeping the two consistent.
	 */
	public int hashCode() {
		try {
			return agenda.getName().hashCode();
		} catch (RemoteException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Remote delegate that receives every call; it is not transient, so it is serialized along
	 * with the adapter.
	 */
	private RemoteAgenda agenda;

}
