/*
 * Channel of TestClass items whose default is a new TestClass with val -1, matching what the tests
 * expect.
 */
package laser.juliette.jbeans.channels.test;

import laser.juliette.jbeans.channels.BasicChannel;

public class TestChannel extends BasicChannel<TestClass> {

	/* (non-Javadoc)
	 * @see laser.juliette.jbeans.channels.BasicChannel#getDefault()
	 */
	public TestClass getDefault() {
		return new TestClass();
	}

}
