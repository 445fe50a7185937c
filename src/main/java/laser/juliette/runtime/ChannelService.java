/*
 * Creates channels from aggregate descriptors and moves Serializable values through them. read and
 * take each come in two forms: one returns a value directly, the other takes an agenda item, a
 * channel name and a collect-all flag. putback writes a value back to a channel. cancelWaits takes
 * the item whose waits are cancelled.
 */
package laser.juliette.runtime;

import java.io.Serializable;

import laser.juliette.ams.ChannelServiceAgendaItem;
import laser.lj.template.AggregateInstanceDescriptor;

public interface ChannelService {
    public Serializable create(AggregateInstanceDescriptor descriptor);
    public void write(Serializable channel, Serializable value);
    public Serializable read(Serializable channel);
    public void read(ChannelServiceAgendaItem item, String channelName, Serializable channel, boolean collectAll);
    public Serializable take(Serializable channel);
    public void take(ChannelServiceAgendaItem item, String channelName, Serializable channel, boolean collectAll);
    public void putback(Serializable channel, Serializable value);
    public void cancelWaits(ChannelServiceAgendaItem item);
}
