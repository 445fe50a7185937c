package laser.juliette.ams;

/**
 * Message monitor interface for AgendaItems.
 */
public interface MessageMonitorAgendaItem {
}
