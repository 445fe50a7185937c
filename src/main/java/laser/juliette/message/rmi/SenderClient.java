/*
 * Sender that forwards each object to a remote message service. The service is looked up once, at
 * construction, in the RMI registry on the host named by system property laser.juliette.server,
 * with localhost as the default.
 */
package laser.juliette.message.rmi;

import java.io.Serializable;
import java.rmi.Naming;
import java.rmi.RemoteException;

import laser.juliette.message.Sender;

public class SenderClient implements Sender {
	
	private MessageService service;
	
	public SenderClient() {
		String rmiHost = System.getProperty(
				"laser.juliette.server", "localhost");
		try {
			service = (MessageService) Naming.lookup("rmi://"+rmiHost + "/laser.juliette.messageserver");
		} catch(Exception e) {
			// Any lookup failure becomes unchecked, with only the cause's text kept in the
			// message.
			throw new RuntimeException("Exception Finding Server: "+e);
		}
	}

	public void send(Serializable object) {
		try{
			service.send(object);
		}
		catch(RemoteException e){
			// Remote failures are rethrown unchecked, because Sender.send declares no exceptions.
			throw new RuntimeException("Exception Sending: "+e);
		}
	}

}
