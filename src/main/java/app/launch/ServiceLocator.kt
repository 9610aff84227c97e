package app.launch

import app.gap.network.ApiConfig
import app.gap.network.RequestProcessor
import app.scope.ScopeRegistry
import app.ui2.TimeProvider2
import analytics.AnalyticsReporter
import bf.ProcessInfo
import G8.BindingContainer
import h0.Y_2
import kotlin.jvm.internal.z_2
import mb.g_2
import app.json.d_2
import v4.AppEnvironment

/**
 * Static lookups that resolve services through the ProcessInfo of the environment's scope
 * registry.
 */
abstract class ServiceLocator : g_2 {
    companion object {
        @JvmStatic
        fun getPrimaryService(appEnvironment: AppEnvironment): AnalyticsReporter {
            val processInfo: ProcessInfo = ((appEnvironment.b as BindingContainer).m().a as ScopeRegistry).b
            return Y_2.i(z_2.a, AnalyticsReporter::class.java, processInfo, null, null) as AnalyticsReporter
        }

        @JvmStatic
        fun getSecondaryService(appEnvironment: AppEnvironment): d_2 {
            val processInfo: ProcessInfo = ((appEnvironment.b as BindingContainer).m().a as ScopeRegistry).b
            return Y_2.i(z_2.a, d_2::class.java, processInfo, null, null) as d_2
        }

        @JvmStatic
        fun getTertiaryService(appEnvironment: AppEnvironment): RequestProcessor {
            val processInfo: ProcessInfo = ((appEnvironment.b as BindingContainer).m().a as ScopeRegistry).b
            return Y_2.i(z_2.a, RequestProcessor::class.java, processInfo, null, null) as RequestProcessor
        }

        @JvmStatic
        fun getQuaternaryService(appEnvironment: AppEnvironment): ApiConfig {
            val processInfo: ProcessInfo = ((appEnvironment.b as BindingContainer).m().a as ScopeRegistry).b
            return Y_2.i(z_2.a, ApiConfig::class.java, processInfo, null, null) as ApiConfig
        }

        @JvmStatic
        fun getQuinaryService(appEnvironment: AppEnvironment): TimeProvider2 {
            val processInfo: ProcessInfo = ((appEnvironment.b as BindingContainer).m().a as ScopeRegistry).b
            return Y_2.i(z_2.a, TimeProvider2::class.java, processInfo, null, null) as TimeProvider2
        }
    }
}
