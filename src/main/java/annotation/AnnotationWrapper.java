/*
 * Adapts a java.lang.annotation.Annotation to the Annotated interface by keeping it in one public
 * final field.
 */
package annotation;

import meta.Annotated;

import java.lang.annotation.Annotation;

public final class AnnotationWrapper implements Annotated {

    public final Annotation annotation;

    public AnnotationWrapper(Annotation annotation) {
        this.annotation = annotation;
    }

}
