/*
 * Holds one instance of each runtime service an interpreter needs: interpreter factory, object
 * model, resource manager, message monitor, timer, clock, class loader, abort service and DDG
 * builder. Each setter throws InitializationError if its field is already non-null, so a service
 * cannot be replaced once set and two configurators cannot both define it. checkConfiguration then
 * requires seven of them and does not check the class loader or the DDG builder. createInterpreter
 * delegates to the interpreter factory, and the getters return the stored services.
 */
package laser.juliette.runtime;

import java.io.Serializable;

import laser.juliette.ams.InterpreterAgendaItem;

public class RuntimeFactory implements Serializable {

    private InterpreterFactory interpreterFactory;
    private ObjectModel objectModel;
    private ResourceManager resourceManager;
    private MessageMonitor messageMonitor;
    private TimerService timerService;
    private ClockService clockService;
    private ClassLoader classloader;
    private AbortService abortService;
    private DDGBuilder ddgBuilder;

    /**
     * Package-private, so outside this package a factory comes from
     * RuntimeFactoryFactory.createRuntimeFactory, which also validates it.
     */
    RuntimeFactory () {
    }

	/**
	 * Requires the interpreter factory to be set, which checkConfiguration guarantees before
	 * RuntimeFactoryFactory hands the factory out.
	 */
	public StepInterpreter createInterpreter (InterpreterAgendaItem item)
	throws InitializationError {
		return interpreterFactory.createInterpreter (item);
	}
	
    /**
     * Getters return whatever was set, or null if no configurator set it; after checkConfiguration
     * only the class loader and DDG builder can still be null.
     */
    public ObjectModel getObjectModel () {
	return objectModel;
    }
    
    public ResourceManager getResourceManager () {
	return resourceManager;
    }
    
    public MessageMonitor getMessageMonitor () {
	return messageMonitor;
    }
    
    public TimerService getTimerService () {
	return timerService;
    }

    public ClockService getClockService () {
    return clockService;
    }

    public AbortService getAbortService () {
    return abortService;
    }
    
    public ClassLoader getClassLoader () {
	return classloader;
    }

    public DDGBuilder getDDGBuilder () {
    return ddgBuilder;
    }
    
    /**
     * Rejects a second clock: if SystemClockConfigurator runs and a later configurator also sets a
     * clock, the later visit throws. Setting null leaves the slot open.
     */
    public void setClockService(ClockService clockService) {
    if (this.clockService != null)
        throw new InitializationError("Multiple Clock Service definitions.");
    this.clockService = clockService;
    }

    public void setInterpreterFactory (InterpreterFactory factory) {
	if (interpreterFactory != null)
	    throw new InitializationError("Multiple Interpreter Factory definitions.");

	interpreterFactory = factory;
    }

    public void setMessageMonitor (MessageMonitor service) {
	if (messageMonitor != null)
	    throw new InitializationError("Multiple Message Monitor definitions.");
	messageMonitor = service;
    }
    
    public void setObjectModel (ObjectModel model) {
	if (objectModel != null)
	    throw new InitializationError("Multiple Object Model definitions.");
	objectModel = model;
    }
    
    public void setResourceManager (ResourceManager service) {
	if (resourceManager != null)
	    throw new InitializationError("Multiple Resource Manager definitions.");
	resourceManager = service;
    }
    
    public void setTimerService (TimerService service) {
	if (timerService != null)
	    throw new InitializationError("Multiple Timer Service definitions.");
	timerService = service;
    }

    public void setAbortService (AbortService service) {
        if (abortService != null)
            throw new InitializationError("Multiple Abort Service definitions.");
        abortService = service;
    }
    
    /**
     * RuntimeFactoryFactory sets the loader before any configurator runs, so a configurator
     * calling this throws unless the loader passed in was null.
     */
    public void setClassLoader (ClassLoader loader) {
	if (classloader != null)
	    throw new InitializationError("Multiple Class Loader definitions.");
	classloader = loader;
    }
    
    /**
     * Optional service: set at most once, but checkConfiguration does not require it.
     */
    public void setDDGBuilder (DDGBuilder builder) {
        if (ddgBuilder != null)
            throw new InitializationError("Multiple DDG Builder definitions.");
        ddgBuilder = builder;
    }
    
    /**
     * Checks in a fixed order and reports only the first missing service; with both clock and
     * timer missing, the error names the clock.
     */
    void checkConfiguration ()
	throws InitializationError {
    if (clockService == null)
        throw new InitializationError ("Clock Service is undefined.");
	if (interpreterFactory == null)
	    throw new InitializationError ("Interpreter Factory is undefined.");
	if (messageMonitor == null)
	    throw new InitializationError ("Message Monitor is undefined.");
	if (objectModel == null)
	    throw new InitializationError ("Object Model is undefined.");
	if (resourceManager == null)
	    throw new InitializationError ("Resource Manager is undefined.");
	if (timerService == null)
	    throw new InitializationError ("Timer Service is undefined.");
    if (abortService == null)
        throw new InitializationError ("Abort Service is undefined.");
    }

}
