/*
 * Registers an agenda item with a message monitor and message for abort handling, and unregisters
 * it.
 */
package laser.juliette.runtime;

import laser.juliette.ams.AbortServiceAgendaItem;

public interface AbortService {
    public void register(final AbortServiceAgendaItem item, final MessageMonitor monitor, final Object message);
    public void unregister(final AbortServiceAgendaItem item);
}
