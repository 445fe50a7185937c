/*
 * Remote entry point to an agenda manager: it creates process starters and agenda items, looks up
 * agendas by name, registers and removes RemoteListener callbacks, and reports or kills processes
 * by integer pid. createItem takes the parent item, the Step, a pid and the RuntimeFactory the new
 * item is built with.
 */
package laser.juliette.rmiams.server.api;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

import laser.juliette.rmiams.client.ProcessInvocationException;
import laser.juliette.runtime.RuntimeFactory;
import laser.lj.Step;

public interface RemoteAgendaManager extends Remote {
  public RemoteProcessStarter createProcessStarter(final String processName, final Map<String,Serializable> parameters)
    throws ProcessInvocationException, RemoteException;
    public RemoteAgenda getAgenda(String agenda) throws RemoteException;
    public RemoteAgendaItem createItem(RemoteAgendaItem parent, Step step,
                       int pid, RuntimeFactory factory)
    throws RemoteException;
    public void addRemoteListener(RemoteListener listener)
    throws RemoteException;
    public void removeRemoteListener(RemoteListener listener)
    throws RemoteException;
    public List<ProcessStatus> getProcessStatus() throws RemoteException;
    public void kill(int pid) throws RemoteException;
}
