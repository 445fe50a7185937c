package laser.juliette.agent;

import java.util.Iterator;

import laser.juliette.ams.AMSException;
import laser.juliette.ams.Agenda;
import laser.juliette.ams.AgendaItem;
import laser.juliette.ams.AgendaManager;
import laser.juliette.ams.filter.ItemFilter;

/**
 * An agent to process agenda items.
 * Upon startup, the agent retrieves an agenda (via the AgendaManager). For
 * each item on the agenda, the agent:
 * 1) creates an AgendaItemListener to observe the item
 * 2) creates an ItemHandler to perform actual work
 * 3) feeds events from the item's lifecycle to the ItemHandler
 * <p>
 * The agent can either (or both) 1) process items already on the Agenda or 2)
 * process new items as they are posted to the Agenda.
 */
public abstract class AbstractAgent {

    public static enum ProcessingMode {

        ONLY_EXISTING, ONLY_NEW, EXISTING_AND_NEW
    }

    /**
     * Initialize this agent to use the specified ItemHandler factory.
     */
    protected void setItemHandlerFactory(ItemHandlerFactory factory) {
        handlerFactory = factory;
    }

    /**
     * Specify which items this Agent will process.
     *
     * @param mode constant indicating which items this manager will process
     * (defaults to EXISTING_AND_NEW)
     */
    protected void setProcessingMode(ProcessingMode mode) {
        itemsToHandle = mode;
    }

    /**
     * Specify which items this Agent will process.
     *
     * @param filter filter to check each item against
     */
    protected void setItemFilter(ItemFilter filter) {
        this.filter = filter;
    }

    /**
     * Initialize this agent with agent-specific options.
     * Calls {@link #setItemHandlerFactory(laser.juliette.agent.ItemHandlerFactory)},
     * and {@link #setProcessingMode(laser.juliette.agent.AbstractAgent.ProcessingMode)}.
     */
    protected abstract void configureAgent();

    /**
     * Ask this agent to process the items on the specified Agenda.
     *
     * @param name the name of the Agenda to process
     */
    public void initialize(String name) throws AMSException {
        // Ask the AgendaManager (ie. the AMS) for an agenda by name
        Agenda agenda = AgendaManager.getAgendaFactory().getAgenda(name, null);
        initialize(agenda);
    }

    /**
     * Ask this agent to process the items on the specified Agenda.
     *
     * @param agenda the agenda to process
     */
    public void initialize(Agenda agenda) throws AMSException {

        // Setup the item monitoring components before creating them
        configureAgent();

        // We need a manager to act as a central repository for everything
        // we will create soon
        manager = new ItemMonitorManager(this);

        // Create an AgendaListener to listen for items being posted to or
        // removed from the Agenda and notify the ItemMonitorManager
        monitor = new AgendaMonitor(manager);

        // Because the agent is operating asynchronously,
        // we need a reference to the agenda for the thread we will create
        // farther down in this method
        final Agenda agendaCopy = agenda;

        // Add our AgendaMonitor to the agenda; we will want to clean up when
        // we exit
        if (itemsToHandle == ProcessingMode.ONLY_NEW
                || itemsToHandle == ProcessingMode.EXISTING_AND_NEW) {

            // So now we can listen to any items posted to the Agenda, but
            // what about items that are already there?
            // That will have to be handled later.
            agenda.addAgendaListener(monitor);
        }

        // The new thread will sleep 'forever'; when it gets woken up
        // (i.e. interrupted) it executes some clean up
        sleeper = new Thread(new Runnable() {

            public void run() {
                try {
                    while (true) {
                        Thread.sleep(Long.MAX_VALUE);
                    }
                } catch (InterruptedException e) {
                    // This is how agents will be stopped
                    try {
                        // Remember when we added monitor as an
                        // AgendaListener up above? Now it's time to 
                        // remove it
                        agendaCopy.removeAgendaListener(monitor);
                    } catch (AMSException ex) {
                        // We shouldn't be here
                        throw new RuntimeException(ex.toString());
                    }
                    // We want to clean up manager, too
                    manager.cleanupAll();
                    return;
                }
            }
        });

        // When the new thread starts, we'll actually be returning
        // to our caller ready to receive calls to the ItemHandlerFactory
        sleeper.start();

        // Now that the new thread is running, let's handle the items
        // already on the Agenda
        if (itemsToHandle == ProcessingMode.ONLY_EXISTING
                || itemsToHandle == ProcessingMode.EXISTING_AND_NEW) {
            processItems(agenda);
        }
    }

    /**
     * Stop this agent; clean up any AgendaItemListeners that have been
     * established.
     */
    public void stop() {
        sleeper.interrupt();
    }

    /* ***************************************************** */
    /* This method is used to handle existing Agenda items   */
    /* ***************************************************** */
    /**
     * Notify the ItemMonitorManager for each item on the Agenda.
     * This method is called from {@link #initialize(Agenda)} after the
     * ItemMonitorManager has been established.
     */
    private void processItems(Agenda agenda) throws AMSException {
        // Posted items are handled as new posts; items in any other state
        // are restored
        Iterator contents = agenda.items().iterator();
        while (contents.hasNext()) {
            AgendaItem item = (AgendaItem) contents.next();
            if (item.getState().equals(AgendaItem.POSTED)) {
                manager.posted(item);
            } else {
                manager.restore(item);
            }
        }
    }

    /* ***************************************************** */
    /* These methods define the ItemMonitor interface        */
    /* ***************************************************** */
    ItemHandler createItemHandler(AgendaItem item) {
        return handlerFactory.createItemHandler(item);
    }

    boolean accept(AgendaItem item) throws AMSException {
        return filter.accept(item);
    }

    void cleanup(AgendaItem item) {
        manager.cleanup(item);
    }

    private ItemFilter filter = new ItemFilter() {

        public boolean accept(AgendaItem item) {
            return true;
        }
    };
    private ItemHandlerFactory handlerFactory;
    private ProcessingMode itemsToHandle = ProcessingMode.EXISTING_AND_NEW;
    private AgendaMonitor monitor;
    private ItemMonitorManager manager;
    private Thread sleeper;
}
