/*
 * Keeps channel items in a FIFO LinkedList: write appends at the tail, read peeks at the head,
 * take removes it, and putback returns an item to the head.
 */
package laser.juliette.jbeans.channels;

import java.io.Serializable;
import java.util.LinkedList;

public abstract class BasicChannel<T extends Serializable> implements Channel<T> {

    public void putback(T object) {
        channel.addFirst(object);
    }

    /**
     * On an empty channel, peek and poll give null; ChannelService treats that null as no item.
     */
    public T read() {
        return channel.peek();
    }

    public T take() {
        return channel.poll();
    }

    public void write(T object) {
        channel.offer(object);
    }

	public abstract T getDefault();

	LinkedList<T> channel = new LinkedList<T>();
}
