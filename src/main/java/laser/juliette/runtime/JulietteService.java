/*
 * Service initialized with a name-keyed map of services plus Properties, and run with named
 * arguments.
 */
package laser.juliette.runtime;

import java.util.Map;
import java.util.Properties;

public interface JulietteService {
    public void initialize(Map<String, JulietteService> services, Properties prefs);
    public void run(Map<String, Object> arguments);
}
