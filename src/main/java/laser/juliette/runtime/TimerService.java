/*
 * Starts a timer of the given milliseconds for an agenda item, or clears that item's timer.
 */
package laser.juliette.runtime;

import laser.juliette.ams.TimerServiceAgendaItem;

public interface TimerService {
    public void startTimer(TimerServiceAgendaItem item, long milliseconds);
    public void clearTimer(TimerServiceAgendaItem item);
}
