package laser.juliette.ams;

import java.util.EventObject;

/**
 * Common base event specific to the laser polyflow AMS.
 * This class provides the basic needed functionality for events that provide
 * useful information about some state of the AMS.
 * 
 */
public abstract class AMSEvent<Source> extends EventObject {
    private int id;
    
    public AMSEvent(Source source, int id) {
        super(source);
        this.id = id;
    }

    public Source getSource() {
        return (Source) super.getSource();
    }
    
    public int getID() {
        return id;
    }
    
}
