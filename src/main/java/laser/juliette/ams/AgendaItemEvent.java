package laser.juliette.ams;

public class AgendaItemEvent extends AMSEvent<AgendaItem> {
    
    public static final int STARTED = 1;
    public static final int RETRACTED = 2;
    public static final int COMPLETED = 3;
    public static final int TERMINATED = 4;
    public static final int CANCELLED = 5;
    public static final int OPTED_OUT = 6;
    public static final int ABORTED = 7;

    /**
     * @param item the item the event is about
     * @param id the type of event
     */
    public AgendaItemEvent(AgendaItem item, int id) {
        super(item, id);
    }
    
    public AgendaItem getAgendaItem() {
        return getSource();
    }

}
