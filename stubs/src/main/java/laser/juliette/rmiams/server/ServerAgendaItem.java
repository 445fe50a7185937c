/*
 * Stand-in: an agenda item of the process server stand-in (see ProcessServer).
 */
package laser.juliette.rmiams.server;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import laser.juliette.ams.AgendaItem;
import laser.juliette.ams.IllegalTransition;
import laser.juliette.ams.UnknownAnnotation;
import laser.juliette.ams.UnknownParameter;
import laser.juliette.resource.AcquiredResource;
import laser.juliette.resource.AgentResourceReservation;
import laser.juliette.resource.IdentifiedResource;
import laser.juliette.resource.ReleasedResource;
import laser.juliette.rmiams.client.AgendaItemAdapter;
import laser.juliette.rmiams.server.api.RemoteAMSEvent;
import laser.juliette.rmiams.server.api.RemoteAgenda;
import laser.juliette.rmiams.server.api.RemoteAgendaItem;
import laser.juliette.runtime.RuntimeFactory;
import laser.juliette.runtime.StepInterpreter;
import laser.lj.Step;

/**
 * One item: its state, parameters, annotations, children and history. Notifications that have
 * no state of their own go to the StepInterpreter of its RuntimeFactory; an item created without
 * one just takes them.
 */
class ServerAgendaItem implements RemoteAgendaItem {

    ServerAgendaItem(RemoteAgendaItem parent, Step step, int pid, RuntimeFactory factory) throws RemoteException {
        this.parent = parent;
        this.step = step;
        this.pid = pid;
        this.factory = factory;
        self = (RemoteAgendaItem) ProcessServer.export(this);
        setState(AgendaItem.INITIAL);
    }

    /* State */

    synchronized void posted(RemoteAgenda agenda) {
        this.agenda = agenda;
        setState(AgendaItem.POSTED);
    }

    public void start() throws IllegalTransition {
        transition(AgendaItem.POSTED, AgendaItem.STARTED);
    }

    public void complete() throws IllegalTransition {
        transition(AgendaItem.STARTED, AgendaItem.COMPLETED);
    }

    public synchronized void terminate(Set<Serializable> failures) throws IllegalTransition {
        transition(AgendaItem.STARTED, AgendaItem.TERMINATED);
        exceptions = failures;
    }

    public void optOut() throws IllegalTransition {
        transition(AgendaItem.POSTED, AgendaItem.OPTED_OUT);
    }

    public void retract() throws RemoteException {
        try {
            transition(AgendaItem.STARTED, AgendaItem.RETRACTED);
        } catch (IllegalTransition e) {
            throw new RemoteException(e.toString());
        }
    }

    public void cancel() {
        setState(AgendaItem.CANCELLED);
    }

    public void abort() {
        setState(AgendaItem.ABORTED);
    }

    public void finishStarting() {
        setState(AgendaItem.STARTED);
    }

    public void finishAsCompleted() {
        setState(AgendaItem.COMPLETED);
    }

    public void finishOptingOut() {
        setState(AgendaItem.OPTED_OUT);
    }

    public void finishAsTerminated(Set<Serializable> failures) {
        finish(AgendaItem.TERMINATED, failures);
    }

    public void finishAsAborted(Set<Serializable> failures) {
        finish(AgendaItem.ABORTED, failures);
    }

    public void interpreterTerminate(Set<Serializable> failures) {
        finish(AgendaItem.TERMINATED, failures);
    }

    public void interpreterTerminateAsAborted(Set<Serializable> failures) {
        finish(AgendaItem.ABORTED, failures);
    }

    public synchronized String getState() {
        return state;
    }

    public synchronized Long getTimestampAt(String state) {
        return timestamps.get(state);
    }

    public synchronized Map<String, Serializable> getParametersAt(String state) {
        return parametersAt.get(state);
    }

    private synchronized void transition(String from, String to) throws IllegalTransition {
        if (!state.equals(from))
            throw new IllegalTransition("Cannot go from " + state + " to " + to);
        setState(to);
    }

    private synchronized void finish(String to, Set<Serializable> failures) {
        exceptions = failures;
        setState(to);
    }

    private synchronized void setState(String to) {
        state = to;
        timestamps.put(to, System.currentTimeMillis());
        parametersAt.put(to, new HashMap<String, Serializable>(parameters));
        System.out.println(pid + " " + step.getName() + " " + to);
        ProcessServer.fire(self, RemoteAMSEvent.STATE_CHANGE, to);
    }

    /* Parameters and annotations */

    public synchronized void createParameter(String name, Serializable initializer) {
        parameters.put(name, initializer);
    }

    public synchronized Serializable getParameter(String name) throws UnknownParameter {
        if (!parameters.containsKey(name))
            throw new UnknownParameter(name);
        return parameters.get(name);
    }

    public synchronized void setParameter(String name, Serializable value) throws UnknownParameter {
        getParameter(name);
        parameters.put(name, value);
    }

    public synchronized void setParameters(Map<String, Serializable> values) {
        parameters.putAll(values);
    }

    public synchronized Map<String, Serializable> getParameters() {
        return new HashMap<String, Serializable>(parameters);
    }

    public synchronized Set<String> parameterNames() {
        return new HashSet<String>(parameters.keySet());
    }

    public int getParameterMode(String name) {
        throw new UnsupportedOperationException();
    }

    public synchronized void createAnnotation(String name, Serializable value) {
        annotations.put(name, value);
    }

    public synchronized Serializable getAnnotation(String name) throws UnknownAnnotation {
        if (!annotations.containsKey(name))
            throw new UnknownAnnotation(name);
        return annotations.get(name);
    }

    public synchronized void setAnnotation(String name, Serializable value) throws UnknownAnnotation {
        getAnnotation(name);
        annotations.put(name, value);
    }

    public synchronized void removeAnnotation(String name) throws UnknownAnnotation {
        getAnnotation(name);
        annotations.remove(name);
    }

    public synchronized Set<String> annotationNames() {
        return new HashSet<String>(annotations.keySet());
    }

    /* Structure */

    public synchronized void addToChildren(RemoteAgendaItem child) {
        children.add(child);
        ProcessServer.fire(self, RemoteAMSEvent.ADD_ITEM, child);
    }

    public synchronized void removeFromChildren(RemoteAgendaItem child) {
        if (children.remove(child))
            ProcessServer.fire(self, RemoteAMSEvent.REMOVE_ITEM, child);
    }

    public synchronized Set<RemoteAgendaItem> getChildren() {
        return new HashSet<RemoteAgendaItem>(children);
    }

    public RemoteAgendaItem getParent() {
        return parent;
    }

    public synchronized RemoteAgenda getAgenda() {
        return agenda;
    }

    public void postToAgenda(RemoteAgenda agenda) {
        ProcessServer.<ServerAgenda>local(agenda).post(self);
    }

    public void removeFromAgenda() {
        RemoteAgenda agenda = getAgenda();
        if (agenda != null)
            ProcessServer.<ServerAgenda>local(agenda).remove(self);
    }

    public Step getStep() {
        return step;
    }

    public int getPID() {
        return pid;
    }

    public synchronized Set<Serializable> getExceptions() {
        return new HashSet<Serializable>(exceptions);
    }

    public synchronized boolean isOptional() {
        return optional;
    }

    public synchronized void makeOptional() {
        optional = true;
    }

    public RuntimeFactory getRuntimeFactory() {
        return factory;
    }

    /* Notifications for the interpreter */

    public void elaborateAsRoot() {
        tell(i -> i.elaborateAsRoot(adapter(self)));
    }

    public void elaborateAsChild() {
        tell(i -> i.elaborateAsChild(adapter(self)));
    }

    public void elaborationSucceeded() throws RemoteException {
        if (parent != null)
            parent.childElaborationSucceeded(self);
    }

    public void elaborationFailed(Set<Serializable> failures) throws RemoteException {
        if (parent != null)
            parent.childElaborationFailed(self, failures);
    }

    public void elaborationCancelled() throws RemoteException {
        if (parent != null)
            parent.childElaborationCancelled(self);
    }

    public boolean isAllowedToStart(RemoteAgendaItem child) {
        StepInterpreter interpreter = interpreter();
        return interpreter == null || interpreter.isAllowedToStart(adapter(child));
    }

    public void childStarted(RemoteAgendaItem child) {
        tell(i -> i.childStarted(adapter(child)));
    }

    public void childOptedOut(RemoteAgendaItem child) {
        tell(i -> i.childOptedOut(adapter(child)));
    }

    public void childCancelled(RemoteAgendaItem child) {
        tell(i -> i.childCancelled(adapter(child)));
    }

    public void childCompleted(RemoteAgendaItem child) {
        tell(i -> i.childCompleted(adapter(child)));
    }

    public void childTerminated(RemoteAgendaItem child, Set<Serializable> failures) {
        tell(i -> i.childTerminated(adapter(child), failures));
    }

    public void childElaborationSucceeded(RemoteAgendaItem child) {
        tell(i -> i.childElaborationSucceeded(adapter(child)));
    }

    public void childElaborationFailed(RemoteAgendaItem child, Set<Serializable> failures) {
        tell(i -> i.childElaborationFailed(adapter(child), failures));
    }

    public void childElaborationCancelled(RemoteAgendaItem child) {
        tell(i -> i.childElaborationCancelled(adapter(child)));
    }

    public void resourceIdentifySucceeded(String name, IdentifiedResource reservation) {
        tell(i -> i.resourceIdentifySucceeded(name, reservation));
    }

    public void resourceIdentifyFailed(String name, Serializable requirements) {
        tell(i -> i.resourceIdentifyFailed(name, requirements));
    }

    public void agentReservationSucceeded(String name, AgentResourceReservation reservation) {
        tell(i -> i.agentReservationSucceeded(name, reservation));
    }

    public void agentReservationFailed(String name, IdentifiedResource spec) {
        tell(i -> i.agentReservationFailed(name, spec));
    }

    public void resourceAcquireSucceeded(String name, AcquiredResource resource) {
        tell(i -> i.resourceAcquireSucceeded(name, resource));
    }

    public void resourceAcquireFailed(String name, IdentifiedResource spec) {
        tell(i -> i.resourceAcquireFailed(name, spec));
    }

    public void resourceReleaseSucceeded(String name, ReleasedResource resource) {
        tell(i -> i.resourceReleaseSucceeded(name, resource));
    }

    public void resourceReleaseFailed(String name, AcquiredResource spec) {
        tell(i -> i.resourceReleaseFailed(name, spec));
    }

    public void shareSucceeded(String name, AcquiredResource resource) {
        tell(i -> i.resourceShareSucceeded(name, resource));
    }

    public void timerExpired() {
        tell(i -> i.timerExpired(adapter(self)));
    }

    public void messageReceived(Serializable message) {
        tell(i -> i.messageDelivered(adapter(self), message));
    }

    public void readCompleted(String channel, Serializable value, boolean collector) {
        tell(i -> i.readCompleted(channel, value, collector));
    }

    public void takeCompleted(String channel, Serializable value, boolean collector) {
        tell(i -> i.takeCompleted(channel, value, collector));
    }

    public void requestAbort() {
        tell(i -> i.requestAbort());
    }

    /**
     * The interpreter, made once from the RuntimeFactory; null without one.
     */
    private synchronized StepInterpreter interpreter() {
        if (interpreter == null && factory != null)
            interpreter = factory.createInterpreter(adapter(self));
        return interpreter;
    }

    /**
     * Hand a notification to the interpreter, with no lock held.
     */
    private void tell(Consumer<StepInterpreter> notification) {
        StepInterpreter interpreter = interpreter();
        if (interpreter != null)
            notification.accept(interpreter);
    }

    private static AgendaItemAdapter adapter(RemoteAgendaItem item) {
        return new AgendaItemAdapter(item);
    }

    final RemoteAgendaItem self;
    private final RemoteAgendaItem parent;
    private final Step step;
    private final int pid;
    private final RuntimeFactory factory;
    private StepInterpreter interpreter;
    private RemoteAgenda agenda;
    private String state;
    private boolean optional;
    private Set<Serializable> exceptions = new HashSet<Serializable>();
    private final Set<RemoteAgendaItem> children = new HashSet<RemoteAgendaItem>();
    private final Map<String, Serializable> parameters = new LinkedHashMap<String, Serializable>();
    private final Map<String, Serializable> annotations = new HashMap<String, Serializable>();
    private final Map<String, Long> timestamps = new HashMap<String, Long>();
    private final Map<String, Map<String, Serializable>> parametersAt = new HashMap<String, Map<String, Serializable>>();
}
