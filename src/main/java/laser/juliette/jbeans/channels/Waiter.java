/*
 * Base for a parked channel request, recording which agenda item waits on which channel. The two
 * isRelevant overloads match by equals: one is used when a channel changes, the other when waits
 * are cancelled. fire completes the request and reports whether it consumed the item.
 */
package laser.juliette.jbeans.channels;

import laser.juliette.ams.AMSException;
import laser.juliette.ams.ChannelServiceAgendaItem;

abstract class Waiter {
    Waiter(ChannelServiceAgendaItem item, Channel channel) {
        this.item = item;
        this.channel = channel;
    }
    public boolean isRelevant(Channel channel) {
        return channel.equals(this.channel);
    }
    public boolean isRelevant(ChannelServiceAgendaItem item) {
        return item.equals(this.item);
    }
    public abstract boolean fire() throws AMSException;
    protected ChannelServiceAgendaItem item;
    protected Channel channel;
}
