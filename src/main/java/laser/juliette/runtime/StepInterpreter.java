/*
 * Serializable interpreter for a step, driven entirely by callbacks. It is asked whether a child
 * may start and told to elaborate an item as root or as child. It is notified of its own item's
 * lifecycle, each child's progress and elaboration result, and the identify, reserve, acquire,
 * release and share outcomes keyed by spec name. Timers, messages, abort requests and channel
 * reads and takes also reach it here. RuntimeFactory.createInterpreter obtains an instance for an
 * InterpreterAgendaItem through the configured InterpreterFactory.
 */
package laser.juliette.runtime;

import java.io.Serializable;
import java.util.Set;

import laser.juliette.ams.InterpreterAgendaItem;
import laser.juliette.resource.AcquiredResource;
import laser.juliette.resource.AgentResourceReservation;
import laser.juliette.resource.IdentifiedResource;
import laser.juliette.resource.ReleasedResource;

public interface StepInterpreter extends Serializable {
    /**
     * Receives the candidate child and answers with a boolean; RemoteAgendaItem exposes the same
     * question as isAllowedToStart.
     */
    public boolean isAllowedToStart(final InterpreterAgendaItem child);

    /*
     * Elaboration protocol.
     */

    public void elaborateAsRoot(final InterpreterAgendaItem item);
    /**
     * Both elaboration entry points take the item, whereas RemoteAgendaItem declares its elaborate
     * calls with no arguments and IllegalOperation.
     */
    public void elaborateAsChild(final InterpreterAgendaItem item);

    /*
     * AgendaItem notifications protocol.
     */

    public void myItemAborting(final InterpreterAgendaItem item);
    /**
     * Each myItem callback names a stage of the interpreter's own item; only the two terminating
     * forms also carry a failure set.
     */
    public void myItemPosting(final InterpreterAgendaItem item);
    public void myItemStarting(final InterpreterAgendaItem item);
    public void myItemOptingOut(final InterpreterAgendaItem item);
    public void myItemRetracted(final InterpreterAgendaItem item);
    public void myItemCompleting(final InterpreterAgendaItem item);
    public void myItemTerminating(final InterpreterAgendaItem item, final Set<Serializable> failures);
    public void myItemTerminatingAsAborted(final InterpreterAgendaItem item, final Set<Serializable> failures);

    /*
     * Child notifications protocol.
     */

    public void childStarted(final InterpreterAgendaItem item);
    /**
     * Child callbacks pass the child item; childTerminated and childElaborationFailed also pass a
     * set, named causes in the latter.
     */
    public void childOptedOut(final InterpreterAgendaItem item);
    public void childCancelled(final InterpreterAgendaItem item);
    public void childCompleted(final InterpreterAgendaItem item);
    public void childTerminated(final InterpreterAgendaItem item, final Set<Serializable> failures);
    public void childElaborationSucceeded(final InterpreterAgendaItem item);
    public void childElaborationFailed(final InterpreterAgendaItem item, final Set<Serializable> causes);
    public void childElaborationCancelled(final InterpreterAgendaItem item);

    /*
     * Resource management protocol.
     */

    public void resourceIdentifySucceeded(final String name, final IdentifiedResource resource);
    /**
     * Unlike RemoteAgendaItem.resourceIdentifyFailed, the requirements arrive here as Object
     * rather than Serializable.
     */
    public void resourceIdentifyFailed(final String name, final Object requirements);
    public void agentReservationSucceeded(final String name, final AgentResourceReservation resource);
    public void agentReservationFailed(final String name, final IdentifiedResource resource);
    public void resourceAcquireSucceeded(final String name, final AcquiredResource resource);
    public void resourceAcquireFailed(final String name, final IdentifiedResource resource);
    public void resourceReleaseSucceeded(final String name, final ReleasedResource resource);
    public void resourceReleaseFailed(final String name, final AcquiredResource resource);
    /**
     * Share has only a success callback, as with shareSucceeded on RemoteAgendaItem.
     */
    public void resourceShareSucceeded(final String name, final AcquiredResource resource);

    /*
     * Timer protocol.
     */

    public void timerExpired(final InterpreterAgendaItem item);

    /*
     * Message delivery protocol.
     */

    public void messageDelivered(final InterpreterAgendaItem item, final Serializable message);

    /*
     * Abort notifications.
     */
    public void requestAbort();

    /*
     * Channel service.
     */

    public void takeCompleted (final String name, final Serializable value, final boolean aggregate);
    /**
     * Both channel callbacks take the channel name, the value and an aggregate flag, which
     * RemoteAgendaItem calls collector.
     */
    public void readCompleted (final String name, final Serializable value, final boolean aggregate);
}
