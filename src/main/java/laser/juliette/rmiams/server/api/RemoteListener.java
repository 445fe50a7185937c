/*
 * Remote callback that receives RemoteAMSEvent objects, one call per event.
 */
package laser.juliette.rmiams.server.api;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface RemoteListener extends Remote {
    public void deliverEvent(RemoteAMSEvent event) throws RemoteException;
}
