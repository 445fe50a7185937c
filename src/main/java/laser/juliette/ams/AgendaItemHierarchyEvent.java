package laser.juliette.ams;

public class AgendaItemHierarchyEvent extends AMSEvent<AgendaItem> {
    
    public static final int CHILD_POSTED = 1;
    public static final int CHILD_REMOVED = 2;

    private AgendaItem child;

    
    /**
     * @param parent the parent item of the event
     * @param child the child that was posted or removed
     * @param id the type of event
     */
    public AgendaItemHierarchyEvent(AgendaItem parent, AgendaItem child, int id) {
        super(parent, id);
        this.child = child;
    }
    
    public AgendaItem getAgendaItem() {
        return getSource();
    }
    
    public AgendaItem getChild() {
        return child;
    }


}
