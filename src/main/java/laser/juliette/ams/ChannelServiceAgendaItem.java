/*
 * Reports to an item that a take or a read on a named channel finished, passing the message and a
 * boolean status.
 */
package laser.juliette.ams;

import java.io.Serializable;

/**
 * Channel service interface for AgendaItems.
 */

public interface ChannelServiceAgendaItem {
    public void takeCompleted (String channel, Serializable message,
                               boolean status) throws AMSException;

    public void readCompleted (String channel, Serializable message,
                               boolean status) throws AMSException;
}
