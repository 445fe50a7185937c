package laser.juliette.agent;

/**
 * Implemented by item handlers that can handle restored items.
 */
public interface Restorable {

    /**
     * Ensure that in-progress Items are handled.
     */
    void restore();
}
