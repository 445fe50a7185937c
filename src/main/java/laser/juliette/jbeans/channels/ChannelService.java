/*
 * Runs channel operations for agenda items on channels it creates as SerializableBasicChannel
 * instances. Requests that find a channel empty and ask to wait are kept in a wait list in arrival
 * order. A request that does not wait is answered at once; on an empty channel it gets the
 * channel's default with the null flag set. Each write or putback then walks the wait list for
 * that channel and fires the matching waiters in queue order. The public methods are synchronized
 * on the service, and those methods are the only code that touches the wait list.
 */
package laser.juliette.jbeans.channels;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import laser.juliette.ams.AMSException;
import laser.juliette.ams.ChannelServiceAgendaItem;
import laser.juliette.jbeans.BeanObjectModel;
import laser.lj.template.AggregateInstanceDescriptor;

public class ChannelService implements laser.juliette.runtime.ChannelService {

    public ChannelService(BeanObjectModel model)
    {
        this.model = model;
    }

    /**
     * Drops every pending waiter of this agenda item, whatever channel it waits on; removing
     * through the iterator keeps the walk valid.
     */
    public synchronized void cancelWaits(ChannelServiceAgendaItem agendaitem) {
        Iterator<Waiter> i = waitQueue.iterator();
        while (i.hasNext()) {
            Waiter w = i.next();
            if (w.isRelevant(agendaitem)) {
                i.remove();
            }
        }
    }

    public Serializable create(AggregateInstanceDescriptor type) {
        return new SerializableBasicChannel(model, type); 
    }

    public synchronized void putback(Serializable channel, Serializable object) {
        ((Channel) channel).putback(object);
        processQueue((Channel) channel);
    } 

    public synchronized Serializable read(Serializable channel) {
        return ((Channel) channel).read();
    }

    public synchronized void read(ChannelServiceAgendaItem agendaitem, String name, Serializable channel,
            boolean wait) {
        Serializable object = ((Channel) channel).read();
        // Only an empty channel with wait set parks the request; with wait false an empty channel
        // completes at once with getDefault() and isNull true.
        if (object==null && wait) {
            waitQueue.add(new ReadWaiter(agendaitem, (Channel) channel, name));
        } else {
            try {
                if(object != null) agendaitem.readCompleted(name, object, false);
                else agendaitem.readCompleted(name, ((Channel) channel).getDefault(), true);
            }
            catch (AMSException e) {
                // AMSException is checked, so it is wrapped in an unchecked exception because this
                // method declares none.
                throw new RuntimeException(e);
            }
        }
    }

    public synchronized Serializable take(Serializable channel) {
        return ((Channel) channel).take();
    }

    public synchronized void take(ChannelServiceAgendaItem agendaitem, String name, Serializable channel, boolean wait) {
        // Works like the waiting read, but the head item is removed; a parked TakeWaiter consumes
        // the next item written.
        Serializable object = ((Channel) channel).take();
        if (object == null && wait) {
            waitQueue.add(new TakeWaiter(agendaitem, (Channel) channel, name));
        } else {
            try {
                if(object != null) agendaitem.takeCompleted(name, object, false);
                else agendaitem.takeCompleted(name, ((Channel) channel).getDefault(), true);
            }
            catch (AMSException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public synchronized void write(Serializable channel, Serializable object) {
        ((Channel) channel).write(object);
        processQueue((Channel) channel);
    }
    
    /**
     * Removes each waiter for this channel before firing it. Read waiters see the head without
     * removing it, so every queued reader gets that item; the first take waiter consumes it and
     * stops the walk. Example: with readers R1 and R2 queued ahead of taker T1, one write notifies
     * R1 and R2 with the item, then T1 takes it, and any waiter queued after T1 stays queued.
     */
    private void processQueue(Channel channel) {
        try {
            Iterator<Waiter> i = waitQueue.iterator();
            while (i.hasNext()) {
                Waiter w = i.next();
                if (w.isRelevant(channel)) {
                    i.remove();
                    // a waiter that consumed the object leaves the rest waiting
                    if (w.fire()) return;
                }
            }
        }
        catch (AMSException e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Holds blocked reads and takes in arrival order; only synchronized methods and processQueue,
     * which they call, touch it.
     */
    private List<Waiter> waitQueue = new ArrayList<Waiter>();
    /**
     * Passed to each channel this service creates, so the channel can build its default value.
     */
    private BeanObjectModel model;
}
