/*
 * Marker subtype of Resource with no added members.
 */
package laser.juliette.resource;

public interface IdentifiedResource extends Resource
{
}
