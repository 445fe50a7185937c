package laser.juliette.ams;

/**
 * Common base exception specific to the laser polyflow AMS.
 * This class provides the basic needed functionality for exceptions related to
 * the abstract state machine, mainly the ability to chain exceptions.
 */
public class AMSException extends java.lang.Exception {
    
    public AMSException() {
        super();
    }

    public AMSException(String text) {
        super(text);
    }

    public AMSException(String text, Throwable cause) {
        super(text, cause);
    }
}
