package laser.juliette.ams;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Provides mechanisms to access to the facility that provides access to and
 * maintenance for Agendas.  The AgendaFactory implementation is named by the
 * "agendafactory" property of the "configuration" resource.
 */
public class AgendaManager {

    /**
     * Return the AgendaFactory named in the configuration, creating it on
     * first use.
     */
    public static synchronized AgendaFactory getAgendaFactory() {
        if (instance == null) {
            try {
                String className = config.getProperty("agendafactory");
                Class classObj = Class.forName(className);
                instance = (AgendaFactory) classObj.newInstance();
            } catch (ClassNotFoundException ex) {
                throw new InitializationError(ex);
            } catch (InstantiationException ex) {
                throw new InitializationError(ex);
            } catch (IllegalAccessException ex) {
                throw new InitializationError(ex);
            }
        }
        return instance;
    }
    private static Properties config = new Properties();
    private static AgendaFactory instance;

    static {
        try (InputStream in = AgendaManager.class.getResourceAsStream("configuration")) {
            config.load(in);
        } catch (IOException e) {
            // The configuration is required
            throw new RuntimeException(e);
        }
    }
}
