package laser.juliette.message.rmi;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * The message server, bound as laser.juliette.messageserver.
 */
public interface MessageService extends Remote {
    public void send(Serializable object) throws RemoteException;
}
