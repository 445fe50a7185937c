package laser.juliette.ams;

import javax.security.auth.Subject;

/**
 * Provides access to Agendas in the context of a specific Subject.
 */
public interface AgendaFactory {

    /**
     * Get the Agenda specified by the name.
     * @param name the name of the Agenda
     * @param subject the Subject requesting the Agenda
     * @return the Agenda
     * @throws AMSException the Agenda could not be retrieved
     */
    public Agenda getAgenda(String name, Subject subject)
            throws AMSException;
}
