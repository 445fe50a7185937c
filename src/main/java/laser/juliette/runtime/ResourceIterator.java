/*
 * Resource constraint that is also an iterator over further resource constraints.
 */
package laser.juliette.runtime;

import java.util.Iterator;

public interface ResourceIterator extends Iterator<ResourceConstraint>, ResourceConstraint {
}
