/*
 * Supplies one shared Sender, created on first request by reading the class name stored under key
 * sender in a properties resource named configuration next to this class, then instantiating that
 * class through its no-argument constructor. getSender is synchronized, so concurrent first calls
 * create only one instance. A failed creation leaves sender null, so the next call tries again.
 */
package laser.juliette.message;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class SenderFactory {

    /**
     * Loaded properties, kept across calls once a load succeeds.
     */
    private static Properties config;

    private SenderFactory() {}

    public static synchronized Sender getSender() throws InitializationError {
        if (sender == null)
            sender = createSender();
        return sender;
    }

    private static Sender sender = null;
    private static Sender createSender()  {
        if (config == null) {
            config = new Properties();
            try (InputStream in = SenderFactory.class.getResourceAsStream("configuration")) {
                // Resource path is relative to this class's package; the properties are loaded
                // once and kept, and a failed load is tried again on the next call.
                config.load(in);
            } catch(IOException e) {
                // Reset so that a later call does not reuse a half-loaded Properties object.
                config = null;
                throw new RuntimeException(e);
            }
        }
        try {
            String className = config.getProperty("sender");
            // The named class must implement Sender and have an accessible no-argument
            // constructor, otherwise the cast or instantiation fails.
            Class classObj = Class.forName(className);
            return (Sender) classObj.newInstance();
        } catch (ClassNotFoundException ex) {
            throw new InitializationError(ex);
        } catch (InstantiationException ex) {
            throw new InitializationError(ex);
        } catch (IllegalAccessException ex) {
            throw new InitializationError(ex);
        }
    }
}
