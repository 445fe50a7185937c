/*
 * Agenda event whose source is the Agenda, carrying the posted or removed item and an id such as
 * POSTED or REMOVED.
 */
package laser.juliette.ams;

public class AgendaEvent extends AMSEvent<Agenda> {

    public static final int POSTED = 1;
    public static final int REMOVED = 2;
    
    private AgendaItem item;

    public AgendaEvent(Agenda agenda, AgendaItem item, int id) {
        super(agenda, id);
        this.item = item;
    }

    public Agenda getAgenda() {
        return getSource();
    }
    
    public AgendaItem getAgendaItem() {
        return item;
    }
}
