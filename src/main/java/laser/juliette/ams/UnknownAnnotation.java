package laser.juliette.ams;

/**
 * The class <code>UnknownAnnotation</code> indicates that an application
 * named an annotation that the item does not have.
 */

public class UnknownAnnotation extends java.lang.Exception {
    /**
     * Construct an UnknownAnnotation with a detail message.
     *
     * @param s The detail message
     */
    public UnknownAnnotation(String s) {
        super(s);
    }
}
