/*
 * Carries an event from a remote object: its source, an integer kind (the three constants), and an
 * argument.
 */
package laser.juliette.rmiams.server.api;

import java.rmi.Remote;
import java.util.EventObject;

public class RemoteAMSEvent extends EventObject {

    public static final int STATE_CHANGE = 0;
    public static final int ADD_ITEM = 1;
    public static final int REMOVE_ITEM = 2;

    /**
     * EventObject keeps its source in a transient field, so this copy is what survives
     * serialization and what getSource returns.
     */
    private Object src;
    private int id;
    private Object arg;

    public RemoteAMSEvent (final Remote obj, final int id, final Object arg) {
    super (obj);
    src = obj;
    this.id = id;
    this.arg = arg;
    }

    public Object getSource () {
    return src;
    }

    public int getID () {
    return id;
    }

    public Object getArgument () {
    return arg;
    }
}
