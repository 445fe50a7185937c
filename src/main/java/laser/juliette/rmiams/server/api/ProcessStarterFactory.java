/*
 * Declares a factory that builds a remote process starter from a process name and serializable
 * parameters, and exposes its starters keyed by integer.
 */
package laser.juliette.rmiams.server.api;

import java.io.Serializable;
import java.util.Map;

import laser.juliette.rmiams.client.ProcessInvocationException;

public interface ProcessStarterFactory {
    public RemoteProcessStarter createProcessStarter (final String processName, final Map<String,Serializable> parameters)
    throws ProcessInvocationException;
    public Map<Integer,RemoteProcessStarter> getProcesses();
}
