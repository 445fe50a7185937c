/*
 * Builds the StepInterpreter for an interpreter agenda item, or fails with InitializationError.
 */
package laser.juliette.runtime;

import laser.juliette.ams.InterpreterAgendaItem;

public interface InterpreterFactory {
    public StepInterpreter createInterpreter(InterpreterAgendaItem item) throws InitializationError;
}
