package app.di3

import android.content.Context
import app.dependency.DependencyProvider

/**
 * Holds one DependencyProvider per app-wide dependency, plus cache paths taken from the given
 * context.
 */
class AppDependencies(
    val appContext: Context,
    val passportManagerProvider: DependencyProvider,
    val toastManagerProvider: DependencyProvider,
    val sharedRouterProvider: DependencyProvider,
    val networkSecurityManagerProvider: DependencyProvider,
    val analyticSenderProvider: DependencyProvider,
    val appVersionProviderProvider: DependencyProvider,
    val osVersionProviderProvider: DependencyProvider,
    val deviceIdProviderProvider: DependencyProvider,
    val loggerProvider: DependencyProvider,
    val appLogWritterServiceProvider: DependencyProvider,
    val debugBuildProviderProvider: DependencyProvider,
    val currentUserInfoProviderProvider: DependencyProvider,
    val layoutManagerTestUrlProviderProvider: DependencyProvider,
    val timezoneRepositoryProvider: DependencyProvider
) {
    /**
     * Both paths are read from appContext.cacheDir once, at construction, and hold the same
     * string.
     */
    val cachePath: String = appContext.cacheDir.absolutePath
    val cacheDirPath: String = appContext.cacheDir.absolutePath
}
