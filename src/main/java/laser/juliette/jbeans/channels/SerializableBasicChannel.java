/*
 * Channel of arbitrary serializable items whose default comes from the object model. The model
 * builds it from a stored message-type descriptor; each getDefault call asks the model to create
 * one.
 */
package laser.juliette.jbeans.channels;

import java.io.Serializable;

import laser.juliette.jbeans.BeanObjectModel;
import laser.lj.template.AggregateInstanceDescriptor;

public class SerializableBasicChannel extends BasicChannel<Serializable>
{
    public SerializableBasicChannel(BeanObjectModel artifactModel,
				    AggregateInstanceDescriptor messageType)
    {
        artifactModel_ = artifactModel;
        messageType_   = messageType;
    }

    @Override
    public Serializable getDefault() {
	return artifactModel_.create(messageType_);
    }

    private BeanObjectModel        artifactModel_;
    private AggregateInstanceDescriptor messageType_;
}
