/*
 * Serializable resource that can be asked whether it is of a named kind.
 */
package laser.juliette.resource;

import java.io.Serializable;

public interface Resource extends Serializable {
	
	public boolean isA(String name);

}
