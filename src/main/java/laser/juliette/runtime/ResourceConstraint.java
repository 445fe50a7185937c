/*
 * Serializable marker type for the resource specifications passed to the resource manager.
 */
package laser.juliette.runtime;

import java.io.Serializable;

public interface ResourceConstraint extends Serializable {
}
