/*
 * Class descriptor adding type parameters, description and identifier strings, a synthetic flag,
 * and a matches test.
 */
package kotlin.reflect;

import java.util.List;

public interface ClassInfo extends ClassBase, Annotated, Classifier {
    List getTypeParameters();

    @Override
    int hashCode();

    boolean isSynthetic();

    String getDescription();

    String getIdentifier();

    boolean matches(Object obj);
}
