/*
 * Configures a RuntimeFactory from a JulFile; RuntimeFactoryFactory calls each configurator once,
 * in list order.
 */
package laser.juliette.runtime;

import laser.juliette.jul.JulFile;

public interface RuntimeConfigurator {
    public void visit(RuntimeFactory factory, JulFile juliette) throws InitializationError;
}
