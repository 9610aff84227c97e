/*
 * Anything that can report its list of annotations.
 */
package kotlin.reflect;

import java.util.List;

public interface Annotated {
    List getAnnotations();
}
