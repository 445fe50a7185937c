/*
 * Serializable record of a process-level failure that keeps only the name of the step that raised
 * it. It is not a Throwable, so instances are passed around as values rather than thrown.
 */
package laser.juliette.jbeans.types;

import java.io.Serializable;

import laser.juliette.ams.AMSException;
import laser.juliette.ams.AgendaItem;

public abstract class ProcessException implements Serializable
{
	/**
	 * Step name captured once at construction, so the agenda item itself is never stored or
	 * serialized.
	 */
	private String sourceStep;

	public ProcessException(AgendaItem item) {
		try {
			sourceStep = item.getStep().getName();
		} catch (AMSException e) {
			throw new RuntimeException(e);
		}
	}

	public String getSourceStep() {
		return sourceStep;
	}
	
	public String toString() {
		// For example, a StepAborted from step Build prints
		// laser.juliette.jbeans.types.StepAborted thrown by step 'Build'.
		return getClass().getName()+" thrown by step '"+getSourceStep()+"'";
	}

}
