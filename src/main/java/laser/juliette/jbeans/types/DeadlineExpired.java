/*
 * Marker subtype of ProcessException built from an agenda item, adding no state of its own.
 */
package laser.juliette.jbeans.types;

import laser.juliette.ams.AgendaItem;

public class DeadlineExpired extends ProcessException {
	
	public DeadlineExpired(AgendaItem item) {
		super(item);
	}

}
