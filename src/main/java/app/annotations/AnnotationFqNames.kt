package app.annotations

import app.jvmnames.AnnotationNames
import app.names.ClassFqName

/**
 * The private constructor means only the companion holds these names.
 */
public abstract class AnnotationFqNames private constructor() {
    public companion object {
        /**
         * LinkedHashSet drops duplicates and keeps the listed order.
         */
        public val fqNames: LinkedHashSet<ClassFqName> =
            listOf(AnnotationNames.METADATA_FQ_NAME, AnnotationNames.JETBRAINS_NOT_NULL_ANNOTATION,
                AnnotationNames.JETBRAINS_NULLABLE_ANNOTATION,
                AnnotationNames.TARGET_ANNOTATION, AnnotationNames.RETENTION_ANNOTATION,
                AnnotationNames.DOCUMENTED_ANNOTATION)
                .mapTo(LinkedHashSet()) { ClassFqName.topLevel(it) }

        public val repeatableAnnotation: ClassFqName = ClassFqName.topLevel(AnnotationNames.REPEATABLE_ANNOTATION)
    }
}
