package laser.juliette.ams;

/**
 * The class <code>UnknownParameter</code> indicates that an application
 * named a parameter that the item does not have.
 */

public class UnknownParameter extends java.lang.Exception {
    /**
     * Construct an UnknownParameter with a detail message.
     *
     * @param s The detail message
     */
    public UnknownParameter(String s) {
        super(s);
    }
}
