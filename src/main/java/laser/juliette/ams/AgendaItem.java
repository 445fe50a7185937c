package laser.juliette.ams;

import java.io.Serializable;
import java.util.Set;

import laser.lj.Step;

/**
 * A work item to be performed in order to complete a work process.
 *
 * @see <tt>laser.juliette.ams.Agenda</tt>
 */

public interface AgendaItem {

    /**
     * The state name of the initial state of a Step
     */
    public static final String INITIAL = "initial";
    /**
     * The state name of the posted state of an Item
     */
    public static final String POSTED = "posted";
    /**
     * The state name of the starting state of an Item
     */
    public static final String STARTING = "starting";
    /**
     * The state name of the started state of an Item
     */
    public static final String STARTED = "started";

    /**
     * The state name of the completing state of an Item
     */
    public static final String COMPLETING = "completing";
    /**
     * The state name of the completed state of an Item
     */
    public static final String COMPLETED = "completed";
    /**
     * The state name of the retracted state of an Item
     */
    public static final String RETRACTED = "retracted";

    /**
     * The state name of the terminating state of an Item
     */
    public static final String TERMINATING = "terminating";
    /**
     * The state name of the terminated state of an Item
     */
    public static final String TERMINATED = "terminated";

    /**
     * The state name of the opting-out state of an Item
     */
    public static final String OPTING_OUT = "optingout";
    /**
     * The state name of the opted-out state of an Item
     */
    public static final String OPTED_OUT = "optedout";

    /**
     * The state name of the cancelled state of an Item
     */
    public static final String CANCELLED = "cancelled";

    /**
     * The state name of the aborting state of an Item
     */
    public static final String ABORTING = "aborting";
    /**
     * The state name of the aborted state of an Item
     */
    public static final String ABORTED = "aborted";

    /**
     * Transition the Item from the posted to started state.
     *
     * @exception AMSException the AMS could not transition the item
     */
    public void start () throws AMSException, IllegalTransition;

    /**
     * Opt out of the execution of the Item without completing it.
     *
     * @exception AMSException the AMS could not transition the item
     * @exception IllegalTransition the item is not in the posted state
     */
    public void optOut () throws AMSException, IllegalTransition;

    /**
     * Complete the Item.
     *
     * @exception IllegalTransition the Item cannot be completed again
     * @exception AMSException the AMS could not transition the Item
     */
    public void complete ()
            throws AMSException, IllegalTransition;

    /**
     * Complete the Item with an exception.
     *
     * @exception IllegalTransition the Item cannot be completed again
     * @exception AMSException the AMS could not transition the Item
     */
    public void terminate (Set<Serializable> exceptions)
            throws AMSException, IllegalTransition;

    /**
     * Return a specified input parameter value for this Item.  If no value
     * for the specified parameter name exists, then dereference and return
     * the default value.
     *
     * @param name the parameter to return
     * @return the parameter value
     * @exception AMSException the AMS could not return the parameter value
     */
    public Serializable getParameter (String name)
            throws AMSException, UnknownParameter;

    /**
     * Update the value of the specified parameter.  The specified parameter
     * must exist.
     *
     * @param name the parameter to change
     * @param value the new value
     * @exception AMSException the AMS could not set the parameter
     */
    public void setParameter (String name, Serializable value)
            throws AMSException, UnknownParameter;

    /**
     * Return the names of the Item's parameters.
     *
     * @exception AMSException the AMS could not return the parameter names
     */
    public Set<String> parameterNames () throws AMSException;

    /**
     * Return a specified annotation.
     *
     * @param name the name of the annotation
     * @return the annotation value
     * @exception AMSException the AMS could not return the value
     */
    public Serializable getAnnotation (String name)
            throws AMSException, UnknownAnnotation;

    /**
     * Set the value for a specified annotation. The specified
     * annotation must exist.
     *
     * @param name the name of the annotation
     * @param value the new annotations value
     * @exception AMSException the AMS could not set the value
     */
    public void setAnnotation (String name, Serializable value)
            throws AMSException, UnknownAnnotation;

    /**
     * Create the annotation
     * @param name the name of the annotation to create
     * @param value the initial value of the annotation
     * @throws AMSException the AMS could not create the annotation
     */
    public void createAnnotation (String name, Serializable value)
            throws AMSException;

    /**
     * Remove specified annotation.
     *
     * @param name the name of the annotation
     * @exception AMSException the AMS could not remove the annotation
     */
    public void removeAnnotation (String name)
            throws AMSException, UnknownAnnotation;

    /**
     * Return the annotation names
     */
    public Set<String> annotationNames ()
            throws AMSException;

    /**
     * Determine if the Item was marked as optional.
     *
     * @exception AMSException the AMS could not determine if the
     * Item was optional.
     */
    public boolean isOptional ()
            throws AMSException;

    /**
     * Return the parent Item (null for a top level Item).
     *
     * @exception AMSException the AMS could not determine the parent.
     */
    public AgendaItem getParent ()
            throws AMSException;

    /**
     * Return the Agenda in which an Item was created.
     *
     * @exception AMSException the AMS could not determine the Agenda.
     */
    public Agenda getAgenda()
            throws AMSException;
            

    /**
     * Return the children of the Item
     * @exception AMSException the AMS could not determine the children
     * of the Item
     */
    public Set<AgendaItem> getChildren()
            throws AMSException;

    /**
     * Return the Step that this Item was instantiated from
     *
     * @exception AMSException the AMS could not deterime the Step
     */
    public Step getStep()
            throws AMSException;

    /**
     * Return the Set of exceptions
     */
    public Set<Serializable> getExceptions() throws AMSException;


    /**
     * Return the state of this AgendaItem (its current execution phase)
     *
     * @exception AMSException the AMS could not determine the state
     */
    public String getState() throws AMSException;

    /**
     * Return the PID of this AgendaItem (i.e. its execution process ID)
     *
     * @exception AMSException the AMS could not determine the PID
     */
    public int getPID() throws AMSException;
    
    /**
     * Request that the AMS add an AgendaItemListener to this instance
     * of AgendaItem.
     *
     * @param listener requested AgendaItemListener
     * @exception AMSException the AMS could not add the listener
     */
    public void addAgendaItemListener(AgendaItemListener listener)
      throws AMSException;

    /**
     * Request that the AMS remove an AgendaItemListener from this instance
     * of AgendaItem.  Only listeners added by this interface may be removed.
     *
     * @param listener listener to remove
     * @exception AMSException the AMS could not remove the listener
     */
    public void removeAgendaItemListener(AgendaItemListener listener)
      throws AMSException;

    /**
     * Request that the AMS add an AgendaItemHierarchyListener to this instance
     * of AgendaItem.
     *
     * @param listener requested AgendaItemHierarchyListener
     * @exception AMSException the AMS could not add the listener
     */
    public void addAgendaItemHierarchyListener(AgendaItemHierarchyListener
      listener) throws AMSException;

    /**
     * Request that the AMS remove an AgendaItemHierarchyListener from this 
     * instance of AgendaItem.  Only listeners added by this interface may be
     * removed.
     *
     * @param listener listener to remove
     * @exception AMSException the AMS could not remove the listener
     */
    public void removeAgendaItemHierarchyListener(AgendaItemHierarchyListener
      listener) throws AMSException;

    /**
     * Request that the AMS add an AgendaItemStateListener to this instance
     * of AgendaItem.
     *
     * @param listener requested AgendaItemStateListener
     * @exception AMSException the AMS could not add the listener
     */
    public void addAgendaItemStateListener(AgendaItemStateListener listener)
      throws AMSException;

    /**
     * Request that the AMS remove an AgendaItemStateListener from this 
     * instance of AgendaItem.  Only listeners added by this interface may be
     * removed.
     *
     * @param listener listener to remove
     * @exception AMSException the AMS could not remove the listener
     */
    public void removeAgendaItemStateListener(AgendaItemStateListener
      listener) throws AMSException;
}
