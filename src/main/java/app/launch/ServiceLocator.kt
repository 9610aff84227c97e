/*
 * Each static method reads rootScope from the given AppEnvironment and asks Koin for one type with
 * no qualifier and no parameters, so it returns the default definition that scope holds. Nothing
 * is cached here; every call goes back to the scope.
 */
package app.launch

import app.gap.network.ApiConfig
import app.gap.network.RequestProcessor
import app.ui2.TimeProvider2
import analytics.AnalyticsReporter
import javax.inject.Provider as g_2
import kotlinx.serialization.json.Json as d_2
import org.koin.core.scope.Scope
import v4.AppEnvironment

/**
 * Static lookups that resolve services in the root scope of the environment's Koin.
 */
abstract class ServiceLocator : g_2<Any?> {
    companion object {
        @JvmStatic
        fun getPrimaryService(appEnvironment: AppEnvironment): AnalyticsReporter {
            val processInfo: Scope = appEnvironment.rootScope
            // Koin throws if no unqualified AnalyticsReporter definition can be resolved from the
            // root scope.
            return processInfo.get<AnalyticsReporter>(AnalyticsReporter::class, null, null)
        }

        @JvmStatic
        fun getSecondaryService(appEnvironment: AppEnvironment): d_2 {
            val processInfo: Scope = appEnvironment.rootScope
            // Returns the kotlinx.serialization Json instance registered in the root scope.
            return processInfo.get<d_2>(d_2::class, null, null)
        }

        @JvmStatic
        fun getTertiaryService(appEnvironment: AppEnvironment): RequestProcessor {
            val processInfo: Scope = appEnvironment.rootScope
            return processInfo.get<RequestProcessor>(RequestProcessor::class, null, null)
        }

        @JvmStatic
        fun getQuaternaryService(appEnvironment: AppEnvironment): ApiConfig {
            val processInfo: Scope = appEnvironment.rootScope
            return processInfo.get<ApiConfig>(ApiConfig::class, null, null)
        }

        @JvmStatic
        fun getQuinaryService(appEnvironment: AppEnvironment): TimeProvider2 {
            val processInfo: Scope = appEnvironment.rootScope
            return processInfo.get<TimeProvider2>(TimeProvider2::class, null, null)
        }
    }
}
