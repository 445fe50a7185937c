/*
 * Stand-in for the process language's own Matcher type, which is outside code that
 * no registry serves: only what this project calls.
 */
package laser.lj;

import java.io.Serializable;

import laser.lj.template.AggregateInstanceDescriptor;

/**
 * Tells whether a value fits a descriptor.
 */
public interface Matcher {
    public boolean matches(AggregateInstanceDescriptor descriptor, Serializable value);
}
