/*
 * Filter that accepts each item, whatever its step or state.
 */
package laser.juliette.ams.filter;

import laser.juliette.ams.AgendaItem;

/**
 * Selects every AgendaItem.
 */
public class AllItemsFilter implements ItemFilter {

    public boolean accept(AgendaItem item) {
        return true;
    }
}
