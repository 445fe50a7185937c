/*
 * Assembles a RuntimeFactory: sets the class loader, lets each configurator visit in list order,
 * then validates the result. An empty list fails validation, since the required services stay
 * unset.
 */
package laser.juliette.runtime;

import java.util.List;

import laser.juliette.jul.JulFile;

public class RuntimeFactoryFactory {
    public static RuntimeFactory createRuntimeFactory(ClassLoader classloader,
            List<RuntimeConfigurator> services,
            JulFile juliette)
    throws InitializationError {
        RuntimeFactory factory = new RuntimeFactory();
        factory.setClassLoader(classloader);
        for (RuntimeConfigurator service : services) {
            service.visit(factory, juliette);
        }
        factory.checkConfiguration();
        return factory;
    }
}
