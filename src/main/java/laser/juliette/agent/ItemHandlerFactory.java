package laser.juliette.agent;

import laser.juliette.ams.AgendaItem;

/**
 * Returns an appropriate ItemHandler for the associated AgendaItem.
 */
public interface ItemHandlerFactory {

    /**
     * Returns an {@link ItemHandler} associated with the specified
     * AgendaItem.
     */
    ItemHandler createItemHandler(AgendaItem associatedItem);
}
