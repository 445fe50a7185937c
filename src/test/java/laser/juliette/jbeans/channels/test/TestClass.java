/*
 * Fixture whose equality depends only on val, so tests can compare a delivered default with a new
 * TestClass() instance.
 */
package laser.juliette.jbeans.channels.test;

import java.io.Serializable;

public class TestClass implements Serializable {

	public TestClass() {
		val = -1;
	}
	
	public TestClass(int i) {
		val = i;
	}
	
	@Override
	public boolean equals(Object obj) {
		int val2 = ((TestClass)obj).val;
		if (val == val2)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	private int val;
}
