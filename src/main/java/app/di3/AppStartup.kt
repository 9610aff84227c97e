package app.di3

import android.app.Application
import app.calendar.resources.CalendarResourceManager
import app.coroutine.AuthSessionManager
import app.metrica.AppMetricaRepository
import app.metrica.HistogramsManager
import app.notifications.NotificationDependencies
import app.notifications.XivaSubscriber
import dagger.Lazy
import app.scope.AppScope

/**
 * What the application's start-up work needs (SwitchProvider case 0); LoadUserDataCoroutine reads
 * it. The lazy ones are built only when the start-up work first asks for them.
 */
class AppStartup(
    val application: Application,
    val dependencies: AppDependencies,
    val appScope: Lazy<AppScope>,
    val authSessionManager: Lazy<AuthSessionManager>,
    val appMetricaRepository: Lazy<AppMetricaRepository>,
    val notificationManager: Lazy<NotificationDependencies>,
    val xivaRepository: Lazy<XivaSubscriber>,
    val calendarResourceRepository: Lazy<CalendarResourceManager>,
    val histogramsManager: HistogramsManager,
)
