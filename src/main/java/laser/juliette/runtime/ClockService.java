/*
 * Source of the current time as a long; SystemClockClient answers in wall-clock milliseconds.
 */
package laser.juliette.runtime;

public interface ClockService {
    public long getCurrentTime();
}
