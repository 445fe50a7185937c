package laser.juliette.agent;

import laser.juliette.ams.AMSException;
import laser.juliette.ams.AgendaItem;
import laser.juliette.ams.IllegalTransition;

/**
 * Starts its item as soon as it is posted, and completes it once started.
 */
public class StartAndCompleteHandler extends ItemHandlerAdapter {

    /**
     * Handle the specified item.
     */
    public StartAndCompleteHandler(AgendaItem item) {
        this.item = item;
    }

    public void posted() {
        try {
            item.start();
        } catch (AMSException | IllegalTransition e) {
            throw new RuntimeException(e.toString());
        }
    }

    public void started() {
        try {
            item.complete();
        } catch (AMSException | IllegalTransition e) {
            throw new RuntimeException(e.toString());
        }
    }

    private AgendaItem item;
}
