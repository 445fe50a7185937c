/*
 * Resource that has been acquired and exposes its name.
 */
package laser.juliette.resource;

public interface AcquiredResource extends Resource
{
	public String getName();
}
