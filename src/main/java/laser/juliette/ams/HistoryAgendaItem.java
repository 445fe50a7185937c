package laser.juliette.ams;

import java.io.Serializable;
import java.util.Map;

/**
 * An AgendaItem that keeps historical state data.
 */
public interface HistoryAgendaItem extends AgendaItem {

    /**
     * Get the timestamp (as milliseconds) when the item was in the specified state.
     * @param state the state of interest
     * @return the timestamp
     * @throws AMSException the AMS could not determine the timestamp
     */
    public Long getTimestampAt(String state) throws AMSException;

    public Map<String, Serializable> getParametersAt(String state) throws AMSException;
}
