/*
 * ProcessException that also names the resource involved, and appends that name to the inherited
 * text.
 */
package laser.juliette.jbeans.types;

import laser.juliette.ams.AgendaItem;

public abstract class ResourceException extends ProcessException
{

	private String name;

	public ResourceException(AgendaItem item,String name) {
		super(item);
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
	
	public String toString() {
		// For example, a resource named printer adds for resource 'printer' after the step text.
		return super.toString()+" for resource '"+getName()+"'";
	}
	

}
