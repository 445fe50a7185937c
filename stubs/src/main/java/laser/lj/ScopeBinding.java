/*
 * Stand-in for the process language's own ScopeBinding type, which is outside code
 * that no registry serves: only what this project calls.
 */
package laser.lj;

/**
 * A binding of a value into or out of a scope.
 */
public class ScopeBinding {

    /**
     * How the value is copied.
     */
    public enum Mode {
    }
}
