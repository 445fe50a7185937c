/*
 * Declares the queue operations a channel offers, plus a default value it can supply.
 */
package laser.juliette.jbeans.channels;

import java.io.Serializable;

public interface Channel<T extends Serializable> extends Serializable
{
	void write(T object);
	T read();
	T take();
	void putback(T object);
	
	T getDefault();
}
