/*
 * Classifier for a type parameter, giving its name and upper bounds.
 */
package kotlin.reflect;

import java.util.List;

public interface TypeParameter extends Classifier {
    String getName();

    List getUpperBounds();
}
