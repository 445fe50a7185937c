package laser.juliette.ams;

/**
 * The class <code>IllegalOperation</code> indicates that an application
 * tried to call an AMS method that is not valid for some reason.
 */

public class IllegalOperation extends java.lang.Exception {
    /**
     * Constructor with no detail message.
     */
    public IllegalOperation() {
        super();
    }

    /**
     * Construct an IllegalOperation with a detail message.
     *
     * @param s The detail message
     */
    public IllegalOperation(String s) {
        super(s);
    }
}
