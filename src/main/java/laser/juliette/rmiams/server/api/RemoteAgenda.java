/*
 * Remote interface for a named agenda: it lists the items that pass an ItemFilter, posts an item
 * to it, or removes one.
 */
package laser.juliette.rmiams.server.api;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Set;

import laser.juliette.ams.filter.ItemFilter;

public interface RemoteAgenda extends Remote {
    public String getName() throws RemoteException;
    public Set<RemoteAgendaItem> items(ItemFilter filter) throws RemoteException;
    public void post(RemoteAgendaItem item) throws RemoteException;
    public void remove(RemoteAgendaItem item) throws RemoteException;
}
