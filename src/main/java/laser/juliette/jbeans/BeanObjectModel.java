/*
 * Implements the runtime's object model over JavaBeans reached by reflection. Paths are walked one
 * name at a time: each name is resolved to a bean property through the Introspector, and "[]"
 * switches to collection access. create and the matcher both read AggregateInstanceDescriptors,
 * the first building nested descriptors into beans, the second comparing them recursively against
 * an existing value. copy round-trips a value through Java serialization and resolves classes
 * through the same ClassLoader that create uses. Path errors met while walking surface as
 * InvalidPathExpression; other reflection failures are rethrown as RuntimeException.
 */
package laser.juliette.jbeans;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.jexl3.JexlBuilder;
import org.apache.commons.jexl3.JexlEngine;
import org.apache.commons.jexl3.MapContext;
import org.apache.commons.jexl3.introspection.JexlPermissions;

import laser.juliette.ams.AgendaItem;
import laser.juliette.jbeans.channels.ChannelService;
import laser.juliette.jbeans.types.DeadlineExpired;
import laser.juliette.jbeans.types.NoMoreAlternatives;
import laser.juliette.jbeans.types.ResourceUnavailable;
import laser.juliette.jbeans.types.ResourceUnknown;
import laser.juliette.jbeans.types.StepAborted;
import laser.juliette.runtime.InvalidPathExpression;
import laser.juliette.runtime.ObjectModel;
import laser.juliette.runtime.ObjectNotDuration;
import laser.lj.Matcher;
import laser.lj.template.AggregateInstanceDescriptor;
import laser.lj.template.SimpleInstanceDescriptor;

/**
 * ObjectModel over JavaBeans: values are beans, and a path names one bean
 * property a step, "[]" stepping into a collection.  Classes are loaded
 * through the given ClassLoader, which is not kept when the model is
 * serialized.
 */
public class BeanObjectModel implements ObjectModel, Serializable {

    public BeanObjectModel(ClassLoader loader) {
        this.loader = loader;
    }

    /**
     * Make an instance of the named class with its no-argument constructor
     * and set each described field through its bean setter.
     */
    public Serializable create(AggregateInstanceDescriptor descriptor) {
        try {
            // getConstructor finds only a public no-argument constructor; a class lacking one, or
            // unknown to the loader, fails here and is rethrown as RuntimeException.
            Object object = loader.loadClass(descriptor.getType()).getConstructor().newInstance();
            for (Map.Entry<String, Serializable> field : descriptor.getFields().entrySet()) {
                // Each field must name a property with a setter; a read-only property has a null
                // write method and the call fails. Nested aggregate descriptors are built first by
                // value, which recurses into create.
                property(object, field.getKey()).getWriteMethod().invoke(object, value(field.getValue()));
            }
            // A class that is not Serializable fails this cast, which also surfaces as
            // RuntimeException.
            return (Serializable) object;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A deep copy, made by serialization; classes are read back through the
     * model's ClassLoader, or the default where it has none of them.
     */
    public Serializable copy(Serializable value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            // Closing flushes the stream, so the byte array holds the whole object graph before it
            // is read back.
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())) {
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    try {
                        // Tries the model's loader first, without running static initializers; a
                        // name that loader lacks falls back to the stream's default resolution.
                        return Class.forName(desc.getName(), false, loader);
                    } catch (ClassNotFoundException e) {
                        return super.resolveClass(desc);
                    }
                }
            };
            return (Serializable) in.readObject();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Follow the path; "[]" takes the first element of a collection.
     */
    public Serializable get(Serializable parent, String[] path) throws InvalidPathExpression {
        // An empty path returns parent itself. For the path {"list", "[]", "number"} this reads
        // getList(), takes its first element, then reads getNumber() on that element.
        Object value = parent;
        for (String name : path) {
            // An empty collection makes next() throw NoSuchElementException rather than
            // InvalidPathExpression; a null reached midway ends as RuntimeException from read.
            value = name.equals("[]") ? collection(value).iterator().next() : read(value, name);
        }
        return (Serializable) value;
    }

    /**
     * Iterate the collection the path names.
     */
    public Iterator getIterator(Serializable aggregate, String[] path) throws InvalidPathExpression {
        // The path must end at a Collection; a path to an Integer property is refused with
        // InvalidPathExpression.
        return collection(get(aggregate, path)).iterator();
    }

    /**
     * Set the property the path names; a last "[]" adds the value to the
     * collection.
     */
    public void set(Serializable parent, String[] path, Serializable value) throws InvalidPathExpression {
        // All names but the last locate the target, so the path needs at least one element; for
        // {"list", "[]"} the list is found and the value added to it.
        Object target = get(parent, Arrays.copyOf(path, path.length - 1));
        String name = path[path.length - 1];
        if (name.equals("[]")) {
            collection(target).add(value);
            return;
        }
        try {
            // A last name naming no property, or one without a setter, is caught below and
            // rethrown as RuntimeException, not as InvalidPathExpression.
            property(target, name).getWriteMethod().invoke(target, value);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Evaluate the predicate with JEXL, the parameters as its variables.
     */
    public boolean evaluate(String predicate, Map<String, Serializable> parameters) {
        // Only a Boolean TRUE result counts; null, false or a non-Boolean result gives false. With
        // parameters {size=4}, "size > 3" yields true. The raw cast passes the Serializable-valued
        // map where MapContext takes Map<String, Object>.
        return Boolean.TRUE.equals(JEXL.createExpression(predicate).evaluate(new MapContext((Map) parameters)));
    }

    /**
     * A value matches when it is an instance of the named type and every
     * field set in the descriptor equals its property.
     */
    public Matcher getMatcher() {
        return this::matches;
    }

    public long getDuration(Serializable duration) throws ObjectNotDuration {
        try {
            // Reads the property named duration; only a missing property becomes
            // ObjectNotDuration, so a String such as "no duration" is refused.
            return ((Number) read(duration, "duration")).longValue();
        } catch (InvalidPathExpression e) {
            throw new ObjectNotDuration();
        }
    }

    public Serializable createStepAborted(AgendaItem item) {
        return new StepAborted(item);
    }

    public Serializable createDeadlineExpired(AgendaItem item) {
        return new DeadlineExpired(item);
    }

    public Serializable createNoMoreAlternatives(AgendaItem item) {
        return new NoMoreAlternatives(item);
    }

    /**
     * The exception types take the item before the name, the reverse of this method's arguments.
     */
    public Serializable createResourceUnavailable(String name, AgendaItem item) {
        return new ResourceUnavailable(item, name);
    }

    public Serializable createResourceUnknown(String name, AgendaItem item) {
        return new ResourceUnknown(item, name);
    }

    public ChannelService createChannnelService() {
        return new ChannelService(this);
    }

    private boolean matches(AggregateInstanceDescriptor descriptor, Serializable value) {
        try {
            // The type is resolved through the model's loader, so a same-named class from another
            // loader does not match, and a null value never matches.
            if (!loader.loadClass(descriptor.getType()).isInstance(value)) {
                return false;
            }
            for (Map.Entry<String, Serializable> field : descriptor.getFields().entrySet()) {
                Object actual = read(value, field.getKey());
                // Nested descriptors are compared field by field rather than built, so the nested
                // value needs only the named properties; simple values compare with equals, null
                // matching null.
                boolean same = field.getValue() instanceof AggregateInstanceDescriptor
                        ? matches((AggregateInstanceDescriptor) field.getValue(), (Serializable) actual)
                        : Objects.equals(value(field.getValue()), actual);
                if (!same) {
                    return false;
                }
            }
            // An empty field map reduces the match to the type check.
            return true;
        } catch (Exception e) {
            // Unknown types and missing properties end here as RuntimeException, not as a
            // non-match.
            throw new RuntimeException(e);
        }
    }

    /**
     * The value a field descriptor stands for.
     */
    private Object value(Serializable descriptor) {
        // Any descriptor that is neither kind fails the cast with ClassCastException.
        return descriptor instanceof AggregateInstanceDescriptor
                ? create((AggregateInstanceDescriptor) descriptor)
                : ((SimpleInstanceDescriptor) descriptor).getValue();
    }

    private Object read(Object bean, String name) throws InvalidPathExpression {
        try {
            // A property without a getter has a null read method, so the call fails and is
            // rethrown as RuntimeException.
            return property(bean, name).getReadMethod().invoke(bean);
        } catch (InvalidPathExpression e) {
            // Rethrown unchanged so that callers of get still see a path error.
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static PropertyDescriptor property(Object bean, String name)
            throws InvalidPathExpression, IntrospectionException {
        // Scans the bean info of the runtime class, which also lists the class property from
        // Object; a name matching no property is a path error.
        for (PropertyDescriptor property : Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors()) {
            if (property.getName().equals(name)) {
                return property;
            }
        }
        throw new InvalidPathExpression("No property '" + name + "' in " + bean.getClass().getName());
    }

    private static Collection collection(Object value) throws InvalidPathExpression {
        // null is not a Collection, so it is refused here as well.
        if (!(value instanceof Collection)) {
            throw new InvalidPathExpression("Not a collection: " + value);
        }
        return (Collection) value;
    }

    /**
     * One engine shared by every model; being static, it is not part of the serialized form.
     */
    private static final JexlEngine JEXL = new JexlBuilder().permissions(JexlPermissions.UNRESTRICTED).create();
    /**
     * Transient, so a deserialized model holds null here.
     */
    private transient ClassLoader loader;
}
