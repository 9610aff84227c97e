/*
 * Maps providerId to one of several small bindings, each built from the single dependencySource,
 * whose expected type depends on the id. Ids 2, 4, 5 and 6 expect a Context, 0 a reporter, 1 a
 * ClipboardManagerHolder and 3 an AnalyticsTrackerWrapper. Ids 0, 3, 4, 5 and 6 build a new object
 * on every call, while 1 returns the resolved holder unchanged and 2 returns the platform
 * clipboard service.
 */
package com.yandex.passport.internal.di.module

import android.content.ClipboardManager
import android.content.Context
import com.yandex.passport.common.permission.PermissionManager
import com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.clipboard.ClipboardManagerHolder
import com.yandex.passport.internal.flags.experiments.ExperimentKey
import com.yandex.passport.internal.flags.experiments.SharedPreferencesHolder
import com.yandex.passport.internal.properties.PassportProperties2
import javax.inject.Provider as DependencyProvider
import io.appmetrica.analytics.IReporterYandex
import javax.inject.Provider

class MiscModuleProvider(
    val module: ServiceModule,
    val dependencySource: DependencyProvider<*>,
    val providerId: Int
) : Provider<Any?> {
    override fun get(): Any? {
        when (providerId) {
            0 -> {
                val reporter = dependencySource.get() as IReporterYandex
                return AnalyticsTrackerWrapper(reporter)
            }
            1 -> {
                // No wrapping happens here; the resolved object is returned as it is, after the
                // cast confirms its type.
                return dependencySource.get() as ClipboardManagerHolder
            }
            2 -> {
                val context = dependencySource.get() as Context
                // The class-based getSystemService returns null when the service is unavailable,
                // so consumers of this binding must handle a null ClipboardManager.
                return context.getSystemService(ClipboardManager::class.java)
            }
            3 -> {
                val tracker = dependencySource.get() as AnalyticsTrackerWrapper
                return EventReporter(tracker)
            }
            4 -> {
                val context = dependencySource.get() as Context
                // This session file is distinct from the experiments file that
                // AccountsModuleProvider branch 1 opens, so values written to one are not visible
                // in the other.
                val preferences = context.getSharedPreferences(
                    "experiments_current_session", Context.MODE_PRIVATE)
                return SharedPreferencesHolder(preferences)
            }
            5 -> {
                val context = dependencySource.get() as Context
                // ExperimentKey receives only the package name string, not the context.
                val contextUtils = context.packageName
                return ExperimentKey(contextUtils)
            }
            6 -> {
                val context = dependencySource.get() as Context
                return PermissionManager(context)
            }
            else -> {
                // The properties are resolved, but this binding provides nothing.
                dependencySource.get() as PassportProperties2
                return null
            }
        }
    }
}
