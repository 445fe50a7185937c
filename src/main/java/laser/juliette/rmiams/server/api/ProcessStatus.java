package laser.juliette.rmiams.server.api;

import java.io.Serializable;

/**
 * The status of a running process.
 */
public class ProcessStatus implements Serializable {
}
