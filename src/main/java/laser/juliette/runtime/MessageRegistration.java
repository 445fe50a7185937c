/*
 * Serializable marker for a registration handed out by MessageMonitor.register.
 */
package laser.juliette.runtime;

import java.io.Serializable;

public interface MessageRegistration extends Serializable {
}
