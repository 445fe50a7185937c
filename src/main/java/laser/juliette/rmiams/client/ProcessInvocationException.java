package laser.juliette.rmiams.client;

/**
 * Thrown when a process cannot be started.
 */
public class ProcessInvocationException extends Exception {
}
