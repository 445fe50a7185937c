/*
 * Abstracts the data values the runtime works on: it creates them from aggregate descriptors,
 * copies them, and reads, iterates or writes parts addressed by a path of name segments. It also
 * evaluates predicates against parameter maps and converts duration values to a long. It builds
 * the Serializable values reporting aborted steps, expired deadlines, exhausted alternatives and
 * unavailable or unknown resources, and it creates the ChannelService.
 */
package laser.juliette.runtime;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

import laser.juliette.ams.AgendaItem;
import laser.lj.Matcher;
import laser.lj.template.AggregateInstanceDescriptor;

public interface ObjectModel {
    public Serializable create(AggregateInstanceDescriptor descriptor);
    public Serializable copy(Serializable value);
    public Serializable get(Serializable parent, String[] path) throws InvalidPathExpression;
    public Iterator getIterator(Serializable aggregate, String[] path) throws InvalidPathExpression;
    public void set(Serializable parent, String[] path, Serializable value) throws InvalidPathExpression;
    
    public boolean evaluate(String predicate, Map<String, Serializable> parameters);
    public Matcher getMatcher();

    public long getDuration(Serializable duration)
      throws ObjectNotDuration;

    public Serializable createStepAborted(AgendaItem item);
    public Serializable createDeadlineExpired(AgendaItem item);
    public Serializable createNoMoreAlternatives(AgendaItem item);
    public Serializable createResourceUnavailable(String name, AgendaItem item);
    public Serializable createResourceUnknown(String name, AgendaItem item);

    public ChannelService createChannnelService();
}
