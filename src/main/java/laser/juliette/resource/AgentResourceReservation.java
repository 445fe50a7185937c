/*
 * Identified resource that exposes a name and an interpreter agenda.
 */
package laser.juliette.resource;

import laser.juliette.ams.AMSException;
import laser.juliette.ams.InterpreterAgenda;

public interface AgentResourceReservation extends IdentifiedResource
{
	public InterpreterAgenda getAgenda() throws AMSException;
	public String getName();
}
