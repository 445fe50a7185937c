/*
 * Completes a parked take by removing the channel's head and passing it to the agenda item;
 * returning true tells the service the item is gone, so no later waiter fires.
 */
package laser.juliette.jbeans.channels;

import laser.juliette.ams.AMSException;
import laser.juliette.ams.ChannelServiceAgendaItem;

class TakeWaiter extends Waiter {
    TakeWaiter(ChannelServiceAgendaItem item, Channel channel, String name) {
        super(item, channel);
        this.name = name;
    }
    public boolean fire() throws AMSException {
        item.takeCompleted(name, channel.take(), false);
        return true;
    }
    private String name;
}
