/*
 * JUnit 3 tests for BeanObjectModel against the bean TestClass; each test builds new models from
 * the system class loader. The tests cover whether a copy stays independent of its source,
 * creation from an instance descriptor, and descriptor matching. They also cover duration lookup,
 * get and set along property paths, iteration and expression evaluation.
 */
package laser.juliette.jbeans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import junit.framework.TestCase;

import laser.lj.template.AggregateInstanceDescriptor;
import laser.lj.template.SimpleInstanceDescriptor;

public class ObjectModelTests extends TestCase {

	/**
	 * Handed to every BeanObjectModel built in these tests.
	 */
	ClassLoader cl = ClassLoader.getSystemClassLoader();
	
	public void testCopy() throws Exception {
		TestClass test = new TestClass();
		test.setNumber(1);
		TestClass copy = (TestClass) new BeanObjectModel(cl).copy(test);
		assertEquals(new Integer(1), copy.getNumber());
		// Changing the original after copying must leave the copy at 1, so the copy does not share
		// the number value with its source.
		test.setNumber(2);
		assertEquals(new Integer(1), copy.getNumber());
	}
	
	public void testCreate() throws Exception {
		AggregateInstanceDescriptor des = new AggregateInstanceDescriptor("laser.juliette.jbeans.TestClass");
		// The descriptor sets field number to 3, which create must apply to the new object.
		des.setField("number", new SimpleInstanceDescriptor(3));
		TestClass test = (TestClass) new BeanObjectModel(cl).create(des);
		assertEquals(new Integer(3), test.getNumber());
	}
	
	public void testMatcher() throws Exception {
		AggregateInstanceDescriptor des = new AggregateInstanceDescriptor("laser.juliette.jbeans.TestClass");
		des.setField("number", new SimpleInstanceDescriptor(3));
		TestClass test = (TestClass) new BeanObjectModel(cl).create(des);
		
		assertTrue(new BeanObjectModel(cl).getMatcher().matches(des, test));
		
		// A descriptor naming only the class, with no fields, is expected to match the instance.
		AggregateInstanceDescriptor des2 = new AggregateInstanceDescriptor("laser.juliette.jbeans.TestClass");
		assertTrue(new BeanObjectModel(cl).getMatcher().matches(des2, test));
		
		AggregateInstanceDescriptor des3 = new AggregateInstanceDescriptor("laser.juliette.jbeans.TestClass");
		// A field value of 7 against the object's 3 must not match.
		des3.setField("number", new SimpleInstanceDescriptor(7));
		assertFalse(new BeanObjectModel(cl).getMatcher().matches(des3, test));
		
		// Matching accepts an interface the object implements and, below, rejects an unrelated
		// type such as Integer.
		AggregateInstanceDescriptor des4 = new AggregateInstanceDescriptor("java.io.Serializable");
		assertTrue(new BeanObjectModel(cl).getMatcher().matches(des4, test));
		
		AggregateInstanceDescriptor des5 = new AggregateInstanceDescriptor("java.lang.Integer");
		assertFalse(new BeanObjectModel(cl).getMatcher().matches(des5, test));
	}
	
	public void testDuration() throws Exception {
		AggregateInstanceDescriptor des = new AggregateInstanceDescriptor("laser.juliette.jbeans.TestClass");
		TestClass test = (TestClass) new BeanObjectModel(cl).create(des);
		// TestClass.getDuration returns 10, so the model's duration lookup is expected to yield
		// that.
		assertEquals(10L, new BeanObjectModel(cl).getDuration(test));
	}
	
	public void testGet() throws Exception {
		TestClass test = new TestClass();
		test.setNumber(3);
		test.getList().add(new TestClass());
		// Paths are arrays of property names; "[]" steps into a list, here reaching its one
		// element, whose number is still the int default 0.
		assertEquals(Integer.valueOf(3), new BeanObjectModel(cl).get(test, new String[] { "number" }));
	
		assertTrue(new BeanObjectModel(cl).get(test, new String[] { "list" }) instanceof ArrayList);
		assertTrue(new BeanObjectModel(cl).get(test, new String[] { "list", "[]" }) instanceof TestClass);
		assertEquals(Integer.valueOf(0), new BeanObjectModel(cl).get(test, new String[] { "list", "[]", "number" }));
	}
	
	public void testGetIterator() throws Exception {
		TestClass test = new TestClass();
		// A new TestClass has an empty list, so the iterator over it has no elements.
		Iterator i = new BeanObjectModel(cl).getIterator(test, new String[] { "list" });
		assertFalse(i.hasNext());
	}
	
	public void testSet() throws Exception {
		TestClass test = new TestClass();
		new BeanObjectModel(cl).set(test, new String[] { "number" }, new Integer(7));
		assertEquals(new Integer(7), test.getNumber());
		
		// Setting through "[]" is expected to add to the list, taking it from zero elements to
		// one.
		new BeanObjectModel(cl).set(test, new String[] { "list", "[]" }, new TestClass());
		assertEquals(1, test.getList().size());
	}
	
	public void testEvaluate() throws Exception {
		// Expressions are evaluated against a map of named values; foo.number reads the getter,
		// which gives 0 for a new TestClass.
		assertTrue(new BeanObjectModel(cl).evaluate("1==1", new HashMap<String,Serializable>()));
		assertFalse(new BeanObjectModel(cl).evaluate("1!=1", new HashMap<String,Serializable>()));
		
		HashMap<String,Serializable> context = new HashMap<String,Serializable>();
		context.put("foo", new TestClass());
		assertTrue(new BeanObjectModel(cl).evaluate("foo.number==0", context));
	}
}
