/*
 * Thrown by ObjectModel.getDuration when the given value is not a duration.
 */
package laser.juliette.runtime;

public class ObjectNotDuration extends Exception {

    public ObjectNotDuration () {
	super ();
    }
}
