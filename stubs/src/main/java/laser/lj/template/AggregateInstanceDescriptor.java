/*
 * Stand-in for the process language's own AggregateInstanceDescriptor type, which is
 * outside code that no registry serves: only what this project calls.
 */
package laser.lj.template;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Describes an object: the name of its class and the values of some of its
 * fields, each an AggregateInstanceDescriptor or a SimpleInstanceDescriptor.
 */
public class AggregateInstanceDescriptor implements Serializable {

    public AggregateInstanceDescriptor(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setField(String name, Serializable descriptor) {
        fields.put(name, descriptor);
    }

    public Map<String, Serializable> getFields() {
        return fields;
    }

    private String type;
    private Map<String, Serializable> fields = new LinkedHashMap<String, Serializable>();
}
