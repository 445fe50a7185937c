/*
 * Serializable monitor that registers an agenda item's interest in a message and returns a
 * MessageRegistration token, which unregister takes back.
 */
package laser.juliette.runtime;

import java.io.Serializable;

import laser.juliette.ams.MessageMonitorAgendaItem;

public interface MessageMonitor extends Serializable {
    public MessageRegistration register(MessageMonitorAgendaItem item, Object message);
    public void unregister(MessageRegistration registration);
}
