package laser.juliette.ams.filter;

import java.io.Serializable;

import laser.juliette.ams.AMSException;
import laser.juliette.ams.AgendaItem;

/**
 * Selects AgendaItems.  Filters are sent to the server, so they must be
 * serializable.
 */
public interface ItemFilter extends Serializable {

    /**
     * Return true if the item is selected.
     *
     * @param item the item to check
     */
    public boolean accept(AgendaItem item) throws AMSException;
}
