/*
 * Configurator that installs a SystemClockClient; it throws InitializationError if a clock was
 * already set.
 */
package laser.juliette.runtime;

import laser.juliette.jul.JulFile;

public class SystemClockConfigurator implements RuntimeConfigurator {

    @Override
    public void visit (RuntimeFactory factory, JulFile juliette) throws InitializationError {
    factory.setClockService (new SystemClockClient ());
    }

}
