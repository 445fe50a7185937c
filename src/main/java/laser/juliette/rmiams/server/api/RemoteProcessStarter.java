/*
 * Remote handle on a process to run: it exposes its interpreter agenda item and posts it, and
 * post() may fail with AMSException.
 */
package laser.juliette.rmiams.server.api;

import java.rmi.Remote;
import java.rmi.RemoteException;

import laser.juliette.ams.AMSException;
import laser.juliette.ams.InterpreterAgendaItem;

public interface RemoteProcessStarter extends Remote {
    public InterpreterAgendaItem getItem() throws RemoteException;
    public void post() throws AMSException, RemoteException;
}
