/*
 * ResourceException subtype carrying the step and resource name, with no added behaviour.
 */
package laser.juliette.jbeans.types;

import laser.juliette.ams.AgendaItem;

public class ResourceUnknown extends ResourceException {

	public ResourceUnknown(AgendaItem item,String name) {
		super(item,name);
		
	}

}
