/*
 * ClockService backed by the system wall clock, in milliseconds since the epoch.
 */
package laser.juliette.runtime;

public class SystemClockClient implements ClockService {
    @Override
    public long getCurrentTime () {
    return System.currentTimeMillis();
    }
}
