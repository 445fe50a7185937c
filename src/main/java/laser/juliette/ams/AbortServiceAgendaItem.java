package laser.juliette.ams;

/**
 * Abort service interface for AgendaItems.
 */

public interface AbortServiceAgendaItem {
  public void requestAbort () throws AMSException;
}
