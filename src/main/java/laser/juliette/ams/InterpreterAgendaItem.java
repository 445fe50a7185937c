package laser.juliette.ams;

/**
 * The interpreter's view of an AgendaItem.
 */
public interface InterpreterAgendaItem {
}
