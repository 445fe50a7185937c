package laser.juliette.ams;

/**
 * The interpreter's view of an Agenda.
 */
public interface InterpreterAgenda {
}
