/*
 * Checked exception that the ObjectModel path accessors throw for a bad path.
 */
package laser.juliette.runtime;

public class InvalidPathExpression extends Exception {

    public InvalidPathExpression(String msg)
	{ super(msg); }
    
}
