/*
 * Builds resource constraints from a descriptor and spec, either as an iterator or as a
 * collection. It also supplies the constraint returned by getNullCollection and opens operation
 * groups.
 */
package laser.juliette.runtime;

import laser.lj.template.AggregateInstanceDescriptor;

public interface ResourceManager {
    public ResourceIterator getIterator(AggregateInstanceDescriptor descriptor, ResourceConstraint spec);
    public ResourceConstraint getCollection(AggregateInstanceDescriptor descriptor, ResourceConstraint spec);
    public ResourceConstraint getNullCollection();

    public ResourceOperationGroup createNewGroup();
}
