/*
 * Tells state listeners an item's new state; the item itself is the event source.
 */
package laser.juliette.ams;

public class AgendaItemStateEvent extends AMSEvent<AgendaItem> {

    /**
     * The INITIAL default is always overwritten by the constructor's newState, even when that is
     * null.
     */
    private String state = AgendaItem.INITIAL;    
    public static final int STATE_CHANGED = 1;

    public AgendaItemStateEvent(AgendaItem source, int id, String newState) {
        super(source, id);
        state = newState;
    }
    
    public AgendaItem getAgendaItem() {
        return getSource();
    }
    
    public String getState() {
        return state;
    }
    
}
