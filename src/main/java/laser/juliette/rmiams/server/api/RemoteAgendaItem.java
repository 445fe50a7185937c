/*
 * Defines the RMI view of one agenda item, so that every call can reach an item living in another
 * JVM and may fail with RemoteException; this covers state changes, child notifications and
 * resource callbacks. Items refer to their parent, children and agenda only through remote
 * interfaces, so the item tree and the agendas can span processes. Values and failure sets cross
 * as Serializable objects. Each item also exposes its Step, parameters, annotations and the
 * RuntimeFactory it runs with.
 */
package laser.juliette.rmiams.server.api;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;

import laser.juliette.ams.IllegalOperation;
import laser.juliette.ams.IllegalTransition;
import laser.juliette.ams.UnknownAnnotation;
import laser.juliette.ams.UnknownParameter;
import laser.juliette.resource.AcquiredResource;
import laser.juliette.resource.AgentResourceReservation;
import laser.juliette.resource.IdentifiedResource;
import laser.juliette.resource.ReleasedResource;
import laser.juliette.runtime.RuntimeFactory;
import laser.lj.Step;

public interface RemoteAgendaItem extends Remote {
    public void addToChildren(RemoteAgendaItem item) throws RemoteException;

    /**
     * Agent reservation results arrive under the spec name: failure carries an IdentifiedResource,
     * success an AgentResourceReservation.
     */
    public void agentReservationFailed(String name, IdentifiedResource spec)
        throws RemoteException;
    public void agentReservationSucceeded(String name,
                      AgentResourceReservation reservation)
        throws RemoteException;
    
    public Set<String> annotationNames() throws RemoteException;
    
    /**
     * abort and complete declare IllegalTransition, so the item can refuse them in its current
     * state; cancel declares only RemoteException.
     */
    public void abort() throws IllegalTransition, RemoteException;
    
    public void cancel() throws RemoteException;
    
    /**
     * Child notifications pass the child itself as a remote reference, and the failed and
     * terminated variants also pass a set of Serializable failures.
     */
    public void childCancelled(RemoteAgendaItem child) throws RemoteException;
    public void childCompleted(RemoteAgendaItem child) throws RemoteException;
    
    public void childElaborationFailed(RemoteAgendaItem child, Set<Serializable> failures)
    throws RemoteException;
    public void childElaborationSucceeded(RemoteAgendaItem child) throws RemoteException;
    public void childElaborationCancelled(RemoteAgendaItem child) throws RemoteException;

    public void childOptedOut(RemoteAgendaItem child) throws RemoteException;
    public void childStarted(RemoteAgendaItem child) throws RemoteException;
    public void childTerminated(RemoteAgendaItem child, Set<Serializable> failures) throws RemoteException;
    
    public void complete() throws IllegalTransition, RemoteException;
    public void createAnnotation(String name, Serializable value) throws RemoteException;
    public void createParameter(String name, Serializable initializer) throws RemoteException;

    /**
     * The elaboration calls declare IllegalOperation rather than IllegalTransition, unlike start,
     * complete and the finish calls.
     */
    public void elaborateAsChild() throws IllegalOperation, RemoteException;
    public void elaborateAsRoot() throws IllegalOperation, RemoteException;
    public void elaborationFailed(Set<Serializable> failures) throws IllegalOperation, RemoteException;
    public void elaborationSucceeded() throws IllegalOperation, RemoteException;
    public void elaborationCancelled() throws IllegalOperation, RemoteException;
    /**
     * The finish calls declare IllegalTransition; the aborted and terminated variants carry a
     * failure set, while completed, opting out and starting take no arguments.
     */
    public void finishAsAborted(Set<Serializable> failures) throws IllegalTransition, RemoteException;
    public void finishAsCompleted() throws IllegalTransition, RemoteException;
    
    public void finishAsTerminated(Set<Serializable> failures) throws IllegalTransition, RemoteException;
    
    public void finishOptingOut() throws IllegalTransition, RemoteException;
    public void finishStarting() throws IllegalTransition, RemoteException;
    
    /**
     * getAgenda returns a remote reference; getAnnotation and getParameter declare
     * UnknownAnnotation and UnknownParameter for names the item lacks.
     */
    public RemoteAgenda getAgenda() throws RemoteException;
    public Serializable getAnnotation(String name)
    throws UnknownAnnotation, RemoteException;
    public Set<RemoteAgendaItem> getChildren() throws RemoteException;
    public Set<Serializable> getExceptions() throws RemoteException;
    public Serializable getParameter(String name)
    throws UnknownParameter, RemoteException;
    public int getParameterMode(String name) throws RemoteException;
    public Map<String,Serializable> getParameters() throws RemoteException;
    public RemoteAgendaItem getParent() throws RemoteException;
    public String getState() throws RemoteException;
    public Step getStep() throws RemoteException;
    
    /**
     * The interpreter-side terminate calls take a failure set and declare IllegalTransition, like
     * terminate and finishAsTerminated.
     */
    public void interpreterTerminate(Set<Serializable> failures) throws IllegalTransition, RemoteException;
    
    public void interpreterTerminateAsAborted(Set<Serializable> failures)
    throws IllegalTransition, RemoteException;

    public boolean isAllowedToStart(RemoteAgendaItem child) throws RemoteException;
    public boolean isOptional() throws RemoteException;
    
    public void makeOptional() throws IllegalOperation, RemoteException;
    
    public void messageReceived(Serializable message) throws RemoteException;
    public void optOut() throws IllegalTransition, RemoteException;
    public Set<String> parameterNames() throws RemoteException;
    public void postToAgenda(RemoteAgenda agenda) throws RemoteException;
    
    public void removeAnnotation(String name)
    throws UnknownAnnotation, RemoteException;
    public void removeFromAgenda() throws RemoteException;
    public void removeFromChildren(RemoteAgendaItem child) throws RemoteException;

    /**
     * Resource callbacks pair a Succeeded and a Failed method for identify, acquire and release,
     * each keyed by the spec name; share has only a success callback.
     */
    public void resourceAcquireFailed(String name, IdentifiedResource spec)
        throws RemoteException;
    public void resourceAcquireSucceeded(String name, AcquiredResource resource)
        throws RemoteException;
    public void resourceIdentifyFailed(String name, Serializable requirements)
        throws RemoteException;
    public void resourceIdentifySucceeded(String name,
                      IdentifiedResource reservation)
        throws RemoteException;
    public void resourceReleaseFailed(String name, AcquiredResource spec)
    throws RemoteException;
    public void resourceReleaseSucceeded(String name,
                         ReleasedResource resource)
    throws RemoteException;
    public void shareSucceeded(String name, AcquiredResource resource)
        throws RemoteException;

    public void retract() throws RemoteException;
    /**
     * setAnnotation and setParameter declare the unknown-name exceptions, whereas
     * createAnnotation, createParameter and setParameters declare none.
     */
    public void setAnnotation(String name, Serializable value)
    throws UnknownAnnotation, RemoteException;
    public void setParameter(String name, Serializable value)
    throws UnknownParameter, RemoteException;
    public void setParameters(Map<String,Serializable> parameters) throws RemoteException;
    public void start() throws IllegalTransition, RemoteException;
    
    public void terminate(Set<Serializable> failures)
    throws IllegalTransition, RemoteException;
    
    public void timerExpired() throws RemoteException;
    /**
     * Both lookups take a name; the timestamp comes back as a boxed Long rather than a primitive.
     */
    public Long getTimestampAt(String name) throws RemoteException;
    public Map<String,Serializable> getParametersAt(String name) throws RemoteException;

    public RuntimeFactory getRuntimeFactory() throws RemoteException;
    
    /**
     * Channel callbacks report a value read from or taken off the named channel, together with the
     * collector flag.
     */
    public void readCompleted(String channel, Serializable value, boolean collector)
    throws RemoteException;
    public void takeCompleted(String channel, Serializable value, boolean collector)
    throws RemoteException;

    public void requestAbort() throws RemoteException;

    /**
     * Returns the integer process id this item belongs to, the same kind of id
     * RemoteAgendaManager.kill and createItem take.
     */
    public int getPID() throws RemoteException;
}
