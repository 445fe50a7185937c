/*
 * Stand-in for the process language's own Step type, which is outside code that
 * no registry serves: only what this project calls.
 */
package laser.lj;

import java.io.Serializable;

/**
 * A step of a process, known by its name.
 */
public class Step implements Serializable {

    public Step(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    private String name;
}
