package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.config.ConfigStorage
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.sloth.SlothExternalUrlChecker
import javax.inject.Provider

/**
 * The component's factories of the bindings built from two dependencies; [id] picks the binding,
 * as the component names it, and the providers must give the types that binding's constructor
 * takes, first then second.
 */
class ReporterFactory(
    private val firstProvider: Provider<*>,
    private val secondProvider: Provider<*>,
    private val id: Int
) : Provider<Any?> {

    override fun get(): Any? = when (id) {
        0 -> AuthEventReporter(firstProvider.get() as EventReporter, secondProvider.get() as FeatureFlags)
        2 -> BadgeFeatureReporter(firstProvider.get() as EventReporter, secondProvider.get() as FeatureFlags)
        5 -> SlothExternalUrlChecker(firstProvider.get() as PassportProperties2, secondProvider.get() as ConfigStorage)
        else -> throw AssertionError(id)
    }
}
