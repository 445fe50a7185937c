package laser.juliette.ams;

/**
 * Signifies that some part of the jAMS could not be properly configured.
 *
 */
public class InitializationError extends java.lang.Error {

    InitializationError(Throwable cause) {
        super(cause);
    }

    protected InitializationError() {
    }
}
