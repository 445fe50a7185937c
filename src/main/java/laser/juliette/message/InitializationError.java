package laser.juliette.message;

/**
 * Signifies that the Sender could not be properly configured.
 */
public class InitializationError extends java.lang.Error {

    InitializationError(Throwable cause) {
        super(cause);
    }
}
