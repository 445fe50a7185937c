package laser.juliette.ams;

/**
 *
 * The class <code>IllegalTransition</code> indicates that an application
 * tried to perform a transition in an invalid state.
 *
 */

public class IllegalTransition extends java.lang.Exception {
    public IllegalTransition() {
        super();
    }

    public IllegalTransition(String s) {
        super(s);
    }
}
