/*
 * Receives notifications as agenda items start, complete, terminate with failures or handle a
 * message, with an optional Serializable value in the starting and started forms. It is also told
 * when a value is copied from source to target under a Binding and ScopeBinding mode.
 */
package laser.juliette.runtime;

import java.io.Serializable;
import java.util.Set;

import laser.juliette.ams.AgendaItem;
import laser.lj.Binding;
import laser.lj.ScopeBinding;

public interface DDGBuilder {
    public void starting(AgendaItem item);
    public void starting(AgendaItem item, Serializable value);
    public void started(AgendaItem item);
    public void started(AgendaItem item, Serializable value);
    public void completing(AgendaItem item);
    public void completed(AgendaItem item);
    public void terminated(AgendaItem item, Set<Serializable> failures);
    public void handled(AgendaItem item, Serializable message);

    public void copied(Serializable source, Serializable target, Binding binding, ScopeBinding.Mode mode);
}
