package laser.juliette.agent;

/**
 * Provides default no-op implementations of all the methods for ItemHandler.
 * Subclasses should override the necessary methods.
 */
public class ItemHandlerAdapter implements ItemHandler {

    public void posted() {
    }

    public void removed() {
    }

    public void started() {
    }

    public void retracted() {
    }

    public void completed() {
    }

    public void terminated() {
    }

    public void cancelled() {
    }

    public void optedOut() {
    }
}
