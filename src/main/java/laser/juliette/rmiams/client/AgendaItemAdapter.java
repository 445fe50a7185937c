/*
 * Client-side proxy that lets code written against the agenda-item interfaces drive an agenda item
 * held in another process over RMI. Each interface method forwards to the held RemoteAgendaItem
 * stub and turns any RemoteException into an AMSException built from that exception's text.
 * Checked exceptions declared by the remote method, such as IllegalTransition or UnknownParameter,
 * are not caught and reach the caller unchanged. Items and agendas returned by the stub are
 * wrapped in fresh adapters, so identity comes from the delegate through equals and hashCode.
 * Listener registration goes to the ListenerManager singleton, keyed by this adapter, rather than
 * to the stub.
 */
package laser.juliette.rmiams.client;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import laser.juliette.ams.AMSException;
import laser.juliette.ams.AbortServiceAgendaItem;
import laser.juliette.ams.Agenda;
import laser.juliette.ams.AgendaItem;
import laser.juliette.ams.AgendaItemHierarchyListener;
import laser.juliette.ams.AgendaItemListener;
import laser.juliette.ams.AgendaItemStateListener;
import laser.juliette.ams.ChannelServiceAgendaItem;
import laser.juliette.ams.HistoryAgendaItem;
import laser.juliette.ams.IllegalOperation;
import laser.juliette.ams.IllegalTransition;
import laser.juliette.ams.InterpreterAgendaItem;
import laser.juliette.ams.MessageMonitorAgendaItem;
import laser.juliette.ams.ResourceManagerAgendaItem;
import laser.juliette.ams.TimerServiceAgendaItem;
import laser.juliette.ams.UnknownAnnotation;
import laser.juliette.ams.UnknownParameter;
import laser.juliette.resource.AcquiredResource;
import laser.juliette.resource.AgentResourceReservation;
import laser.juliette.resource.IdentifiedResource;
import laser.juliette.resource.ReleasedResource;
import laser.juliette.rmiams.server.api.RemoteAgendaItem;
import laser.juliette.runtime.RuntimeFactory;
import laser.lj.Step;

/**
 * One adapter serves all eight item roles because every role method forwards to the same remote
 * stub; being Serializable, it can be serialized together with its delegate field.
 */
public class AgendaItemAdapter implements AgendaItem, InterpreterAgendaItem, MessageMonitorAgendaItem, ResourceManagerAgendaItem,
		TimerServiceAgendaItem, HistoryAgendaItem, ChannelServiceAgendaItem, AbortServiceAgendaItem, Serializable {
	
	/**
	 * Remote stub every call is forwarded to; set only in the constructor, never reassigned, and
	 * the sole basis of equals and hashCode.
	 */
	private RemoteAgendaItem item;

	/**
	 * No null check is made, so a null delegate makes every later forwarding call and hashCode
	 * throw NullPointerException.
	 */
	public AgendaItemAdapter(RemoteAgendaItem delegate) {
		this.item = delegate;
	}
	
	/**
	 * Only RemoteException is caught and rewrapped using its toString text, so the original cause
	 * and stack trace are dropped; an IllegalTransition from the remote side passes through as is.
	 * Nearly every forwarding method below follows this same pattern.
	 */
	public void start() throws IllegalTransition, AMSException {
		try {
			item.start();
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}		
	}

	public void abort() throws IllegalTransition, AMSException {
		try {
			item.abort();
		} catch (RemoteException e) {
			// Unlike the other forwarders, this one passes the RemoteException on as the cause,
			// keeping its stack trace available to the caller.
			throw new AMSException(e.toString(), e);
		}
	}

	public void optOut() throws IllegalTransition, AMSException {
		try {
			item.optOut();
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}
	}

	public void complete() throws IllegalTransition, AMSException {
		try {
			item.complete();
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}
	}

	/**
	 * The exception set crosses RMI as a serialized copy, so every element must be Serializable
	 * and later changes to the caller's set are not seen remotely.
	 */
	public void terminate(Set<Serializable> exceptions) throws IllegalTransition, AMSException {
		try {
			item.terminate(exceptions);
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}
	}

	/**
	 * The lookup happens on the remote side; an UnknownParameter thrown by the stub is not caught
	 * here and reaches the caller unwrapped.
	 */
	public Serializable getParameter(String name) throws UnknownParameter, AMSException {
		try {
			return item.getParameter(name);
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}
	}

	public void setParameter(String name, Serializable value) throws UnknownParameter, AMSException {
		try {
			item.setParameter(name, value);
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}
	}

	public Set<String> parameterNames() throws AMSException {
		try {
			return item.parameterNames();
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}
	}

	public Serializable getAnnotation(String name) throws UnknownAnnotation, AMSException {
		try {
			return item.getAnnotation(name);
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}
	}

	public void setAnnotation(String name, Serializable value) throws UnknownAnnotation, AMSException {
		try {
			item.setAnnotation(name, value);
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}			
	}

	public void createAnnotation(String name, Serializable value) throws AMSException {
		try {
			item.createAnnotation(name, value);
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}
	}

	public void removeAnnotation(String name) throws UnknownAnnotation, AMSException {
		try {
			item.removeAnnotation(name);
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}
	}

	public Set<String> annotationNames() throws AMSException {
		try {
			return item.annotationNames();
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}
	}

	public boolean isOptional() throws AMSException {
		try {
			return item.isOptional();
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}
	}

	public AgendaItem getParent() throws AMSException {
		try {
			// Each call builds a new adapter around the returned stub, so callers must compare
			// parents with equals rather than ==; an item with no parent yields null.
			RemoteAgendaItem parent = item.getParent();
			if ( parent == null )
				return null;
			return new AgendaItemAdapter(parent);
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}
	}

	/**
	 * Same remote lookup as getParent; the adapter already implements InterpreterAgendaItem, so no
	 * cast or separate remote method is needed.
	 */
	public InterpreterAgendaItem getParentInterpreterAgendaItem() throws AMSException {
		try {
			RemoteAgendaItem parent = item.getParent();
			if ( parent == null )
				return null;
			return new AgendaItemAdapter(parent);
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}
	}

	public Agenda getAgenda() throws AMSException {
		try {
			// Unlike getParent there is no null check here, and a new AgendaAdapter is created on
			// every call.
			return new AgendaAdapter(item.getAgenda());
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}
	}

	public Set<AgendaItem> getChildren() throws AMSException {
		try {
			Set<RemoteAgendaItem> children = item.getChildren();
			// Children are copied into a local HashSet whose membership uses the adapters'
			// delegate-based equals and hashCode; for example, three remote children with distinct
			// stubs give a set of three adapters, and adding to or removing from this set does not
			// affect the server.
			Set<AgendaItem> wrapped = new HashSet<AgendaItem>();
			for (RemoteAgendaItem child : children)
				wrapped.add(new AgendaItemAdapter(child));
			return wrapped;
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}
	}

	public Step getStep() throws AMSException {
		try {
			return item.getStep();
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}
	}

	public Set<Serializable> getExceptions() throws AMSException {
		try {
			return item.getExceptions();
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}
	}

	/**
	 * The state is fetched from the remote item on each call and never cached, so two calls can
	 * return different values if the item changes state in between.
	 */
	public String getState() throws AMSException {
		try {
			return item.getState();
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}
	}

	public void addAgendaItemListener(AgendaItemListener listener) throws AMSException {
		try {
			// The listener is handed to the ListenerManager singleton together with this adapter
			// instead of to the stub; the RemoteException caught here comes from that manager
			// call.
			ListenerManager.getInstance().addAgendaItemListener(this, listener);
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}			
	}

	public void removeAgendaItemListener(AgendaItemListener listener) throws AMSException {
		try {
			ListenerManager.getInstance().removeAgendaItemListener(this, listener);
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}	
	}

	public void addAgendaItemHierarchyListener(AgendaItemHierarchyListener listener) throws AMSException {
		try {
			ListenerManager.getInstance().addAgendaItemHierarchyListener(this, listener);
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}					
	}

	public void removeAgendaItemHierarchyListener(AgendaItemHierarchyListener listener) throws AMSException {
		try {
			ListenerManager.getInstance().removeAgendaItemHierarchyListener(this, listener);
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}	
	}

	public void addAgendaItemStateListener(AgendaItemStateListener listener) throws AMSException {
		try {
			ListenerManager.getInstance().addAgendaItemStateListener(this, listener);
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}	
	}

	public void removeAgendaItemStateListener(AgendaItemStateListener listener) throws AMSException {
		try {
			ListenerManager.getInstance().removeAgendaItemStateListener(this, listener);
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}	
	}

	public void cancel() throws AMSException {
		try {
			item.cancel();
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}					
	}

	public void createParameter(String name, Serializable value)
			throws AMSException {
		try {
			item.createParameter(name, value);
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}				
	}

	public void elaborateAsChild() throws IllegalOperation, AMSException {
		try {
			item.elaborateAsChild();
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}						
	}

	public void elaborateAsRoot() throws IllegalOperation, AMSException {
		try {
			item.elaborateAsRoot();
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}								
	}

	public void elaborationFailed(Set<Serializable> exceptions)
			throws IllegalOperation, AMSException {
		try {
			item.elaborationFailed(exceptions);
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}								
	}

	public void elaborationSucceeded() throws IllegalOperation, AMSException {
		try {
			item.elaborationSucceeded();
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}								
	}
	
	public void elaborationCancelled() throws IllegalOperation, AMSException {
		try {
			item.elaborationCancelled();
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}								
	}

	public void finishAsCompleted() throws IllegalTransition, AMSException {
		try {
			item.finishAsCompleted();
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}										
	}

	public void finishAsAborted(Set<Serializable> exceptions)
			throws IllegalTransition, AMSException {
		try {
			item.finishAsAborted(exceptions);
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}										
	}

	public void finishAsTerminated(Set<Serializable> exceptions)
			throws IllegalTransition, AMSException {
		try {
			item.finishAsTerminated(exceptions);
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}												
	}

	public void finishOptingOut() throws IllegalTransition, AMSException {
		try {
			item.finishOptingOut();
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}														
	}

	public void finishStarting() throws IllegalTransition, AMSException {
		try {
			item.finishStarting();
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}																
	}

	/**
	 * The map arrives as a copy deserialized on this side, so writing to it does not change the
	 * remote item; setParameters exists for that.
	 */
	public Map<String, Serializable> getParameters() throws AMSException {
		try {
			return item.getParameters();
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}
	}

	public void interpreterTerminate(Set<Serializable> exceptions)
			throws IllegalTransition, AMSException {
		try {
			item.interpreterTerminate(exceptions);
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}	
	}

	public void interpreterTerminateAsAborted(Set<Serializable> exceptions)
			throws AMSException, IllegalTransition {
		try {
			item.interpreterTerminateAsAborted(exceptions);
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}				
	}

	public void makeOptional() throws IllegalOperation, AMSException {
		try {
			item.makeOptional();
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}						
	}

	public void retract() throws AMSException {
		try {
			item.retract();
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}						
	}

	/**
	 * The whole map is sent in one remote call rather than one setParameter round trip per entry.
	 */
	public void setParameters(Map<String, Serializable> parameters)
			throws AMSException {
		try {
			item.setParameters(parameters);
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}								
	}

	/**
	 * The message travels by value, so later changes to the caller's object are not seen by the
	 * remote item.
	 */
	public void messageReceived(Serializable message) throws AMSException {
		try {
			item.messageReceived(message);
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}										
	}

	public void resourceIdentifySucceeded(String name,
			IdentifiedResource resource) throws AMSException {
		try {
			item.resourceIdentifySucceeded(name, resource);
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}												
	}

	public void resourceIdentifyFailed(String name, Object reason)
			throws AMSException {
		try {
			// The reason is cast to Serializable before crossing RMI; a reason that is not
			// Serializable fails with ClassCastException, which is not caught here and so never
			// becomes an AMSException.
			item.resourceIdentifyFailed(name, (Serializable)reason);
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}														
	}

	public void agentReservationSucceeded(String name,
			AgentResourceReservation reservation) throws AMSException {
		try {
			item.agentReservationSucceeded(name, reservation);
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}														
	}
	
	public void agentReservationFailed(String name, IdentifiedResource resource)
			throws AMSException {
		try {
			item.agentReservationFailed(name, resource);
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}															
	}

	public void resourceAcquireSucceeded(String name,
			AcquiredResource resource) throws AMSException {
		try {
			item.resourceAcquireSucceeded(name, resource);
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}																	
	}

	public void resourceAcquireFailed(String name, IdentifiedResource resource)
			throws AMSException {
		try {
			item.resourceAcquireFailed(name, resource);
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}																		
	}

	public void resourceReleaseSucceeded(String name,
			ReleasedResource resource) throws AMSException {
		try {
			item.resourceReleaseSucceeded(name, resource);
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}																			
	}
	
	public void resourceReleaseFailed(String name, AcquiredResource resource)
			throws AMSException {
		try {
			item.resourceReleaseFailed(name, resource);
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}																					
	}

	public void shareSucceeded(String name, AcquiredResource resource)
			throws AMSException {
		try {
			item.shareSucceeded(name, resource);
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}																					
	}

	public void timerExpired() throws AMSException {
		try {
			item.timerExpired();
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}		
	}

	@Override
	public boolean equals(Object obj) {
		// Two adapters are equal exactly when their delegates are equal, which lets the fresh
		// wrappers made by getParent or getChildren match adapters the caller already holds.
		if (obj instanceof AgendaItemAdapter)
			return ((AgendaItemAdapter)obj).item.equals(item);
		else
			return false;
	}

	@Override
	public int hashCode() {
		// Hashes the delegate so that adapters equal under equals land in the same hash bucket, as
		// HashSet in getChildren relies on.
		return item.hashCode();
	}

	public Long getTimestampAt(String state) throws AMSException {
		try {
			return item.getTimestampAt(state);
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}
	}
	
	public Map<String, Serializable> getParametersAt(String state) throws AMSException {
		try {
			return item.getParametersAt(state);
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}
	}

	public RuntimeFactory getRuntimeFactory() throws AMSException {
		try {
			return item.getRuntimeFactory();
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}
	}
	
	/**
	 * Package-private access to the raw stub for classes in this package, bypassing the exception
	 * wrapping done by the public methods.
	 */
	RemoteAgendaItem getDelegate() {
		return item;
	}

	/**
	 * The value and the timedOut flag are forwarded as given; the adapter does not interpret
	 * either.
	 */
	public void readCompleted(String variableName, Serializable value,
			boolean timedOut) throws AMSException {
		try {
			item.readCompleted(variableName, value, timedOut);
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}
	}

	public void takeCompleted(String variableName, Serializable value,
			boolean timedOut) throws AMSException {
		try {
			item.takeCompleted(variableName, value, timedOut);
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}		
	}

	public void requestAbort() throws AMSException {
		try {
			item.requestAbort();
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}
	}

	/**
	 * Returns the value straight from the stub with no local caching, so each call is a remote
	 * round trip.
	 */
	public int getPID() throws AMSException {
		try {
			return item.getPID();
		} catch (RemoteException e) {
			throw new AMSException(e.toString());
		}
	}
}
