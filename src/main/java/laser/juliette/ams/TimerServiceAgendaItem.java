package laser.juliette.ams;

/**
 * Timer service interface for AgendaItems.
 */
public interface TimerServiceAgendaItem {
}
