/*
 * Process-wide singleton that looks up the remote agenda manager bound as
 * laser.juliette.processserver on the configured RMI host, on first use, and then keeps it.
 */
package laser.juliette.rmiams.client;

import java.rmi.Naming;
import java.rmi.RemoteException;

import laser.juliette.rmiams.server.api.RemoteAgendaManager;

class AMSFactory  {
  
  private AMSFactory() {
  }
  
  static AMSFactory getInstance() {
	return factory;
  }
	
  RemoteAgendaManager getAMS() throws RemoteException{
	if (ams == null)
	  try {
		ams = (RemoteAgendaManager)
			Naming.lookup("rmi://"+
		    System.getProperty(
				"laser.juliette.server", "localhost") +"/laser.juliette.processserver");
	  } catch (Exception e){
		  // Any lookup failure is rethrown as RemoteException, and ams stays null, so the next
		  // call retries the lookup.
		  throw new RemoteException("Lookup error", e);
	  }
	return ams;
  }
  
  private static AMSFactory factory = new AMSFactory();
  private RemoteAgendaManager ams; 
}
