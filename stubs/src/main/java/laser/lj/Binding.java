/*
 * Stand-in for the process language's own Binding type, which is outside code that
 * no registry serves: only what this project calls.
 */
package laser.lj;

/**
 * A binding of a value between steps.
 */
public class Binding {
}
