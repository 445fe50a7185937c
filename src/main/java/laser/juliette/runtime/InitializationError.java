/*
 * Unchecked error that RuntimeFactory throws when a service is defined twice or left undefined.
 */
package laser.juliette.runtime;

public class InitializationError extends Error {

    private InitializationError () {
    }

    public InitializationError (final String msg) {
	super (msg);
    }

    InitializationError (final Throwable e) {
	super (e);
    }

}
