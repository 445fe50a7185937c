package laser.juliette.agent;

import laser.juliette.ams.AMSException;
import laser.juliette.ams.AgendaItem;

/**
 * Just what it sounds like.
 */
public class DummyAgent extends AbstractAgent {

    /**
     * Initializes this agent to use a StartAndCompleteHandler for new items.
     *
     */
    protected void configureAgent() {
        setItemHandlerFactory(new ItemHandlerFactory() {

            public ItemHandler createItemHandler(AgendaItem associatedItem) {
                return new StartAndCompleteHandler(associatedItem);
            }
        });
        setProcessingMode(ProcessingMode.ONLY_NEW);
    }

    public static void main(String[] args) throws AMSException {
        new DummyAgent().initialize(args[0]);
    }
}
