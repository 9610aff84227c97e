/*
 * Type reference: its classifier, type arguments and nullability, plus annotations.
 */
package kotlin.reflect;

import java.util.List;

public interface KClassRef extends Annotated {
    List getArguments();

    Classifier getClassifier();

    boolean isMarkedNullable();
}
