/*
 * ResourceException subtype carrying the step and resource name, with no added behaviour.
 */
package laser.juliette.jbeans.types;

import laser.juliette.ams.AgendaItem;

public class ResourceUnavailable extends ResourceException {

	public ResourceUnavailable(AgendaItem item,String name) {
		super(item,name);
	}

}
