/*
 * Outbound channel that delivers a single serializable object per call.
 */
package laser.juliette.message;

import java.io.Serializable;

public interface Sender {
    public void send(Serializable object);
}
