package laser.juliette.ams;

/**
 * Wraps laser.juliette.ams objects with appropriate InterpreterAgendaManager
 * objects using proxies.
 */

public interface AgendaManagerWrapperFactory {

    /**
     * Map an Agenda to an InterpreterAgendaManager
     *
     * @param agenda the Agenda
     *
     * @return the InterpreterAgendaManager
     */
    public InterpreterAgenda wrapAsInterpreterAgenda (Agenda agenda);

    /**
     * Map an InterpreterAgenda to a laser.juliette.ams.Agenda
     *
     * @param agenda the InterpreterAgenda
     *
     * @return the Agenda
     */
    public Agenda wrapAsAgenda (InterpreterAgenda agenda);

    /**
     * Map an AgendaItem to an InterpreterAgendaManager
     *
     * @param agendaItem the AgendaItem
     *
     * @return the InterpreterAgendaItemManager
     */
    public InterpreterAgendaItem wrapAsInterpreterAgendaItem (AgendaItem agendaItem);

    /**
     * Map a ResourceManagerAgendaItem to an InterpreterAgendaManager
     *
     * @param agendaItem the AgendaItem
     *
     * @return the InterpreterAgendaItemManager
     */
    public InterpreterAgendaItem wrapAsInterpreterAgendaItem (ResourceManagerAgendaItem agendaItem);

    /**
     * Map a MessageMonitorAgendaItem to an InterpreterAgendaManager
     *
     * @param agendaItem the MessageMonitorAgendaItem
     *
     * @return the InterpreterAgendaItemManager
     */
    public InterpreterAgendaItem wrapAsInterpreterAgendaItem (MessageMonitorAgendaItem agendaItem);

    /**
     * Map a TimerServiceAgendaItem to an InterpreterAgendaManager
     *
     * @param agendaItem the TimerServiceAgendaItem
     *
     * @return the InterpreterAgendaItemManager
     */
    public InterpreterAgendaItem wrapAsInterpreterAgendaItem (TimerServiceAgendaItem agendaItem);

    /**
     * Map a ChannelServiceAgendaItem to an InterpreterAgendaManager
     *
     * @param agendaItem the ChannelServiceAgendaItem
     *
     * @return the InterpreterAgendaItemManager
     */
    public InterpreterAgendaItem wrapAsInterpreterAgendaItem (ChannelServiceAgendaItem agendaItem);

    /**
     * Map an AbortServiceAgendaItem to an InterpreterAgendaManager
     *
     * @param agendaItem the AbortServiceAgendaItem
     *
     * @return the InterpreterAgendaItemManager
     */
    public InterpreterAgendaItem wrapAsInterpreterAgendaItem (AbortServiceAgendaItem agendaItem);

    /**
     * Map an InterpreterAgendaItem to an AgendaItem
     *
     * @param itemManager the InterpreterAgendaItem
     *
     * @return the AgendaItem
     */
    public AgendaItem wrapAsAgendaItem (InterpreterAgendaItem itemManager);

    /**
     * Map an InterpreterAgendaItem to a ResourceManagerAgendaItem
     *
     * @param itemManager the InterpreterAgendaItem
     *
     * @return the ResourceManagerAgendaItem
     */
    public ResourceManagerAgendaItem wrapAsResourceManagerAgendaItem (InterpreterAgendaItem itemManager);

    /**
     * Map an InterpreterAgendaItem to a MessageMonitorAgendaItem
     *
     * @param itemManager the InterpreterAgendaItem
     *
     * @return the MessageMonitorAgendaItem
     */
    public MessageMonitorAgendaItem wrapAsMessageMonitorAgendaItem (InterpreterAgendaItem itemManager);

    /**
     * Map an InterpreterAgendaItem to a TimerServiceAgendaItem
     *
     * @param itemManager the InterpreterAgendaItem
     *
     * @return the TimerServiceAgendaItem
     */
    public TimerServiceAgendaItem wrapAsTimerServiceAgendaItem (InterpreterAgendaItem itemManager);

    /**
     * Map an InterpreterAgendaItem to a ChannelServiceAgendaItem
     *
     * @param itemManager the InterpreterAgendaItem
     *
     * @return the ChannelServiceAgendaItem
     */
    public ChannelServiceAgendaItem wrapAsChannelServiceAgendaItem (InterpreterAgendaItem itemManager);

    /**
     * Map an InterpreterAgendaItem to an AbortServiceAgendaItem
     *
     * @param itemManager the InterpreterAgendaItem
     *
     * @return the AbortServiceAgendaItem
     */
    public AbortServiceAgendaItem wrapAsAbortServiceAgendaItem (InterpreterAgendaItem itemManager);

}
