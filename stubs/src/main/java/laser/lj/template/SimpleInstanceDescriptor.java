/*
 * Stand-in for the process language's own SimpleInstanceDescriptor type, which is
 * outside code that no registry serves: only what this project calls.
 */
package laser.lj.template;

import java.io.Serializable;

/**
 * Describes a plain value.
 */
public class SimpleInstanceDescriptor implements Serializable {

    public SimpleInstanceDescriptor(Serializable value) {
        this.value = value;
    }

    public Serializable getValue() {
        return value;
    }

    private Serializable value;
}
