package laser.juliette.runtime;

import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import laser.juliette.jbeans.BeanObjectModel;

/**
 * Runtime services as a caller hands them in. Each records the names of the calls made on it,
 * and survives serialization, so a RuntimeFactory holding them can go to the server.
 */
public class Services {

	public static final Queue<String> calls = new ConcurrentLinkedQueue<String>();

	/**
	 * The interpreter that every interpreter factory made here creates.
	 */
	public static final StepInterpreter INTERPRETER = service(StepInterpreter.class);

	public static <T> T service(Class<T> type) {
		InvocationHandler handler = (InvocationHandler & Serializable) (proxy, method, args) -> {
			calls.add(method.getName());
			return type == InterpreterFactory.class ? INTERPRETER : null;
		};
		return type.cast(Proxy.newProxyInstance(Services.class.getClassLoader(),
				new Class<?>[] { type, Serializable.class }, handler));
	}

	/**
	 * Sets every service, BeanObjectModel as the object model.
	 */
	public static RuntimeConfigurator configurator() {
		return (factory, juliette) -> {
			factory.setClockService(service(ClockService.class));
			factory.setInterpreterFactory(service(InterpreterFactory.class));
			factory.setMessageMonitor(service(MessageMonitor.class));
			factory.setObjectModel(new BeanObjectModel(factory.getClassLoader()));
			factory.setResourceManager(service(ResourceManager.class));
			factory.setTimerService(service(TimerService.class));
			factory.setAbortService(service(AbortService.class));
		};
	}
}
