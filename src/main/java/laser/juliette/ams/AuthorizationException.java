package laser.juliette.ams;

/**
 * Thrown to indicate that an operation to an Agenda failed because the caller
 * is not authorized to perform the operation.
 * This exception allows applications to distinguish failed operations due to
 * authorization from other sorts of failures.
 */
public class AuthorizationException extends AMSException {

    /**
     * Constructs an AuthorizationException with no detail message.
     */
    public AuthorizationException() {
    }

    /**
     * Constructs an AuthorizationException with the specified detail message.
     *
     * @param text the detail message.
     */
    public AuthorizationException(String text) {
        super(text);
    }

    /**
     * Constructs an AuthorizationException with the specified detail message
     * and nested exception.
     *
     * @param text the detail message.
     * @param cause the nested exception.
     */
    public AuthorizationException(String text, Throwable cause) {
        super(text, cause);
    }
}
