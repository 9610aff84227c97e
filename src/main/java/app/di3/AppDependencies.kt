/*
 * Collects app-wide services as Provider fields, so a consumer fetches each one only when it calls
 * get, with whatever caching that provider applies. It also records the cache directory of the
 * given context. loggerProvider and debugBuildProviderProvider are typed Provider<*>, so callers
 * must cast what they return.
 */
package app.di3

import android.content.Context
import app.coroutine.AuthSessionManager
import app.debug.settings.CustomHostsRepository
import app.launch.AppLogWriter
import app.launch.AppVersionProvider
import app.launch.CurrentUserInfoProvider
import app.launch.DeviceIdProvider
import app.launch.OsVersionProvider
import app.metrica.AppMetricaLogger
import app.navigation.Router as SharedRouter
import app.obroto.LocationProvider
import app.share.ToastManager
import app.timezone.TimezoneManager as TimezoneRepository
import javax.inject.Provider

/**
 * Holds one provider per app-wide dependency, plus cache paths taken from the given
 * context.
 */
class AppDependencies(
    val appContext: Context,
    val passportManagerProvider: Provider<AuthSessionManager>,
    val toastManagerProvider: Provider<ToastManager>,
    val sharedRouterProvider: Provider<SharedRouter>,
    val networkSecurityManagerProvider: Provider<LocationProvider>,
    val analyticSenderProvider: Provider<AppMetricaLogger>,
    val appVersionProviderProvider: Provider<AppVersionProvider>,
    val osVersionProviderProvider: Provider<OsVersionProvider>,
    val deviceIdProviderProvider: Provider<DeviceIdProvider>,
    val loggerProvider: Provider<*>,
    val appLogWritterServiceProvider: Provider<AppLogWriter>,
    val debugBuildProviderProvider: Provider<*>,
    val currentUserInfoProviderProvider: Provider<CurrentUserInfoProvider>,
    val layoutManagerTestUrlProviderProvider: Provider<CustomHostsRepository>,
    val timezoneRepositoryProvider: Provider<TimezoneRepository>
) {
    /**
     * cacheDir is read once here, so both paths are fixed at construction and hold the same
     * absolute path string.
     */
    val cachePath: String = appContext.cacheDir.absolutePath
    val cacheDirPath: String = appContext.cacheDir.absolutePath
}
