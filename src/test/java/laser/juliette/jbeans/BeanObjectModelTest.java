/*
 * Checks BeanObjectModel's refusal of bad paths and of values without a duration, that copy is
 * deep and uses the model's own loader, and the text of a ResourceUnavailable value.
 */
package laser.juliette.jbeans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.Serializable;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLClassLoader;

import org.junit.Test;

import laser.juliette.ams.AgendaItem;
import laser.juliette.runtime.InvalidPathExpression;
import laser.juliette.runtime.ObjectNotDuration;
import laser.lj.Step;
import laser.lj.template.AggregateInstanceDescriptor;

public class BeanObjectModelTest {

	private final BeanObjectModel model = new BeanObjectModel(getClass().getClassLoader());

	@Test
	public void pathsNamingNoPropertyOrCollectionAreRefused() throws Exception {
		try {
			// TestClass has no property named nothing, and its number property is not a
			// collection.
			model.get(new TestClass(), new String[] { "nothing" });
			fail();
		} catch (InvalidPathExpression e) {
		}
		try {
			model.getIterator(new TestClass(), new String[] { "number" });
			fail();
		} catch (InvalidPathExpression e) {
		}
	}

	@Test(expected = ObjectNotDuration.class)
	public void aValueWithNoDurationIsRefused() throws Exception {
		model.getDuration("no duration");
	}

	@Test
	public void copyIsDeepAndOfTheModelsOwnClasses() {
		TestClass value = new TestClass();
		value.getList().add(new TestClass());
		TestClass copy = (TestClass) model.copy(value);
		value.getList().add(new TestClass());
		((TestClass) value.getList().get(0)).setNumber(5);
		// Changes made to the original after copying, a new list element and number 5 on the first
		// element, leave the copy with one element whose number is 0.
		assertEquals(1, copy.getList().size());
		assertEquals(Integer.valueOf(0), ((TestClass) copy.getList().get(0)).getNumber());
		// With no parent, this URLClassLoader loads its own TestClass from the test classes'
		// location, a class distinct from the one this test uses.
		BeanObjectModel own = new BeanObjectModel(new URLClassLoader(
				new URL[] { TestClass.class.getProtectionDomain().getCodeSource().getLocation() }, null));
		Serializable bean = own.create(new AggregateInstanceDescriptor(TestClass.class.getName()));
		// The copy has the very same class only if it was read back through the model's loader.
		assertSame(bean.getClass(), own.copy(bean).getClass());
	}

	@Test
	public void resourceUnavailableNamesItsStepAndResource() {
		// The proxy answers every method call with the step Print, so getStep yields it.
		AgendaItem item = (AgendaItem) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { AgendaItem.class }, (proxy, method, args) -> new Step("Print"));
		String text = model.createResourceUnavailable("printer", item).toString();
		assertTrue(text, text.endsWith("thrown by step 'Print' for resource 'printer'"));
	}
}
