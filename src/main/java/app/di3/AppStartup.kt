package app.di3

import android.app.Application
import app.calendar.resources.CalendarResourceManager
import app.coroutine.AuthSessionManager
import app.metrica.AppMetricaDependencies as AppMetricaRepository
import app.metrica.HistogramsManager
import app.notifications.NotificationDependencies
import app.notifications.XivaSubscriber
import dagger.Lazy
import app.scope.AppScope

/**
 * What the application's start-up work needs (SwitchProvider case 0); LoadUserDataCoroutine reads
 * it. The lazy ones are built only when the start-up work first asks for them.
 */
class AppStartup internal constructor(
    @JvmField val application: Application,
    @JvmField val dependencies: AppDependencies,
    @JvmField val appScope: Lazy<AppScope>,
    @JvmField val authSessionManager: Lazy<AuthSessionManager>,
    @JvmField val appMetricaRepository: Lazy<AppMetricaRepository>,
    @JvmField val notificationManager: Lazy<NotificationDependencies>,
    @JvmField val xivaRepository: Lazy<XivaSubscriber>,
    @JvmField internal val calendarResourceRepository: Lazy<CalendarResourceManager>,
    @JvmField val histogramsManager: HistogramsManager,
)
