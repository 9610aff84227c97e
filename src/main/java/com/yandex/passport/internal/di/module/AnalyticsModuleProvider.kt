/*
 * Builds analytics objects by providerId: 0 creates an AnalyticalIdentifiersProvider from a
 * context, coroutine scopes and dispatchers, and any other value creates an AnalyticsHelper. The
 * helper branch reads its second slot as an identifiers provider and its third as the passport
 * properties, so the slots change meaning between branches.
 */
package com.yandex.passport.internal.di.module

import android.content.Context
import com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineScopeProvider
import com.yandex.passport.internal.properties.PassportProperties2
import javax.inject.Provider as DependencyProvider
import javax.inject.Provider

class AnalyticsModuleProvider(
    val module: ServiceModule,
    val contextSource: DependencyProvider<*>,
    val coroutineScopesSource: DependencyProvider<*>,
    val coroutineDispatchersSource: DependencyProvider<*>,
    val providerId: Int
) : Provider<Any?> {
    override fun get(): Any? {
        when (providerId) {
            0 -> {
                val context = contextSource.get() as Context
                val coroutineScopes = coroutineScopesSource.get() as CoroutineScopeProvider
                val coroutineDispatchers = coroutineDispatchersSource.get() as CoroutineDispatchers
                return AnalyticalIdentifiersProvider(context, coroutineScopes, coroutineDispatchers)
            }
            else -> {
                val context = contextSource.get() as Context
                val identifiersProvider = coroutineScopesSource.get() as AnalyticalIdentifiersProvider
                val properties = coroutineDispatchersSource.get() as PassportProperties2
                // Only debugEnvironment and metricaLogger are taken from the properties, so the
                // helper receives these two values and not the properties object itself.
                val debugEnvironment = properties.debugEnvironment
                val metricaLogger = properties.metricaLogger
                return AnalyticsHelper(context, identifiersProvider, debugEnvironment, metricaLogger)
            }
        }
    }
}
