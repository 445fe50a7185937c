/*
 * Checks that RuntimeFactoryFactory rejects configurator lists that leave a service unset or set
 * one twice, reporting each through an InitializationError message, and that the full list from
 * Services yields a factory handing back the configured interpreter, a BeanObjectModel and this
 * test's class loader.
 */
package laser.juliette.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import laser.juliette.jbeans.BeanObjectModel;
import laser.juliette.jul.JulFile;

public class RuntimeFactoryFactoryTest {

	/**
	 * Builds a factory from the configurators in the order given, with this test's class loader
	 * and a new JulFile.
	 */
	private static RuntimeFactory create(RuntimeConfigurator... configurators) {
		List<RuntimeConfigurator> list = Arrays.asList(configurators);
		return RuntimeFactoryFactory.createRuntimeFactory(RuntimeFactoryFactoryTest.class.getClassLoader(), list,
				new JulFile());
	}

	@Test
	public void reportsTheFirstMissingServiceAndRefusesOneSetTwice() {
		try {
			// With only a clock set, the message names the interpreter factory as undefined.
			create(new SystemClockConfigurator());
			fail();
		} catch (InitializationError e) {
			assertEquals("Interpreter Factory is undefined.", e.getMessage());
		}
		try {
			// The second clock setting is refused, and that message comes instead of the one about
			// the interpreter factory.
			create(new SystemClockConfigurator(), new SystemClockConfigurator());
			fail();
		} catch (InitializationError e) {
			assertEquals("Multiple Clock Service definitions.", e.getMessage());
		}
	}

	@Test
	public void assemblesEveryService() {
		RuntimeFactory factory = create(Services.configurator());
		// Every call on the interpreter factory proxy from Services returns INTERPRETER, so the
		// same instance must come back.
		assertSame(Services.INTERPRETER, factory.createInterpreter(null));
		assertTrue(factory.getObjectModel() instanceof BeanObjectModel);
		assertSame(getClass().getClassLoader(), factory.getClassLoader());
	}
}
