package com.yandex.passport.common.coroutine

import com.yandex.passport.internal.flags.experiments.ExperimentsConfig
import com.yandex.passport.internal.network.backend.requests.TrackIdResultTransformer
import com.yandex.passport.internal.report.reporters.FeatureEnabledReporter
import javax.inject.Provider

/**
 * The component's factories of the bindings built from one reporter; [id] picks the binding, as the
 * component names it.
 */
class CoroutineDependencyFactory(private val provider: Provider<*>, private val id: Int) : Provider<Any?> {

    override fun get(): Any? = when (id) {
        4 -> ExperimentsConfig(provider.get() as FeatureEnabledReporter)
        // The password authorization's answer mapper (TrackIdRequest's transformer); as written it reads no reporter.
        5 -> TrackIdResultTransformer()
        else -> throw AssertionError(id)
    }
}
