package laser.juliette.ams;

/**
 * Resource manager interface for AgendaItems.
 */
public interface ResourceManagerAgendaItem {
}
