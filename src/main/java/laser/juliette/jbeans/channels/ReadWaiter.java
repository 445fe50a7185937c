/*
 * Completes a parked read by handing the channel's current head to the agenda item without
 * removing it; returning false lets the service keep firing other waiters.
 */
package laser.juliette.jbeans.channels;

import laser.juliette.ams.AMSException;
import laser.juliette.ams.ChannelServiceAgendaItem;

class ReadWaiter extends Waiter {
    ReadWaiter(ChannelServiceAgendaItem item, Channel channel, String name) {
        super(item, channel);
        this.name = name;
    }
    public boolean fire() throws AMSException {
        item.readCompleted(name, channel.read(), false);
        return false;
    } 
    private String name;
}
