/*
 * Decides which classes pass a filter and answers member lookups with empty results. Only
 * shouldInclude depends on kind: kind 1 accepts every class, and any other kind rejects classes
 * whose metadata carries FilterAnnotations.excludedAnnotation. The supertype, function,
 * nested-class and constructor lookups each return an empty list.
 */
package app.classfilter

import app.ui.support.ClassMetadata

class ClassFilter(private val kind: Int) : CommonSpinnerFactory, DaysLimitException {

    override fun getSupertypes(classDescriptor: AppMetricaReporter): Collection<Any?> = emptyList()

    override fun shouldInclude(classDescriptor: AppMetricaReporter, metadata: ClassMetadata): Boolean =
        when (kind) {
            1 -> true
            else -> !metadata.annotations.hasAnnotation(FilterAnnotations.excludedAnnotation)
        }

    override fun getFunctions(name: MemberName, classDescriptor: AppMetricaReporter): Collection<Any?> = emptyList()

    override fun getNestedClasses(classDescriptor: AppMetricaReporter): Collection<Any?> = emptyList()

    override fun getConstructors(classDescriptor: AppMetricaReporter): Collection<Any?> = emptyList()

    companion object {
        val EXCLUDE_ANNOTATED = ClassFilter(0)
        val INCLUDE_ALL = ClassFilter(1)
        // EMPTY uses kind 2, which shouldInclude handles like kind 0 by running the annotation
        // check.
        val EMPTY = ClassFilter(2)
    }
}
