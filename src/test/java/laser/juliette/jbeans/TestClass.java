/*
 * Bean fixture with a number property backed by an int, a fixed duration of 10 and a list
 * property.
 */
package laser.juliette.jbeans;

import java.io.Serializable;
import java.util.ArrayList;

public class TestClass implements Serializable {

	public Integer getNumber() {
		return n;
	}
	
	public void setNumber(Integer i) {
		n = i;
	}
	
	public long getDuration() {
		return 10;
	}
	
	public ArrayList getList() {
		return list;
	}

	private int n;
	private ArrayList list = new ArrayList();
	
}
