/*
 * Groups resource operations issued for agenda items: identify, reserve an agent, acquire, release
 * and share. Each is tagged with a spec name, matching the name-keyed resource callbacks on
 * RemoteAgendaItem and StepInterpreter. close takes a ThreadGroup.
 */
package laser.juliette.runtime;

import laser.juliette.ams.ResourceManagerAgendaItem;
import laser.juliette.resource.AcquiredResource;
import laser.juliette.resource.IdentifiedResource;
import laser.lj.template.AggregateInstanceDescriptor;

public interface ResourceOperationGroup {
    public void identify(ResourceManagerAgendaItem item, String specName, AggregateInstanceDescriptor descriptor,
        ResourceConstraint specs);
    public void reserveAgent(ResourceManagerAgendaItem item, String specName, IdentifiedResource spec);
    public void acquire(ResourceManagerAgendaItem item, String specName, IdentifiedResource spec);
    public void release(ResourceManagerAgendaItem item, String specName, AcquiredResource spec);
    public void share(ResourceManagerAgendaItem item, String specName, AcquiredResource spec);
    public void close(ThreadGroup group);
}
