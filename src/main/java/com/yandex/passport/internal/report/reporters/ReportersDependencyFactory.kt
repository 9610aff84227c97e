package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.report.EventReporter
import javax.inject.Provider

/**
 * The component's factories of more bindings built from two dependencies; [id] picks the binding,
 * as the component names it.
 */
class ReportersDependencyFactory(
    private val firstProvider: Provider<*>,
    private val secondProvider: Provider<*>,
    private val id: Int
) : Provider<Any?> {

    override fun get(): Any? = when (id) {
        1 -> NetworkFeatureReporter(firstProvider.get() as EventReporter, secondProvider.get() as FeatureFlags)
        else -> throw AssertionError(id)
    }
}
