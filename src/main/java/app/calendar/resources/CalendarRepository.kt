package app.calendar.resources

import analytics.AnalyticsReporter
import tracking.AnalyticsSource
import tracking.Platform
import app.coroutine.AuthSessionManager
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import java.io.IOException
import kotlin.time.Duration.Companion.seconds

class CalendarRepository(
    private val dataSource: AuthTokenChecker,
    private val authRepository: AuthSessionManager,
    private val analytics: AnalyticsReporter,
) {
    val refreshTrigger = Channel<Unit>(1, BufferOverflow.DROP_LATEST)

    /** Requests to load the calendar page anew; the calendar web view reloads on each. */
    val reloadRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Calendar paths (path and query of a link) to open; the web view loads each under the calendar url. */
    val openedPaths = MutableSharedFlow<String>(extraBufferCapacity = 1)

    // On every trigger checks the token; emits after logging out when it has expired
    val expiryFlow: Flow<Unit> = flow {
        while (currentCoroutineContext().isActive) {
            refreshTrigger.receive()
            try {
                if (dataSource.isTokenExpired()) {
                    analytics.reportEvent(
                        event = "calendar_screen_oauth_token_expired",
                        component = "calendar",
                        source = AnalyticsSource,
                        message = "При открытии календаря выяснилось, что токен протух",
                        platforms = setOf(Platform.ANDROID),
                    )
                    authRepository.logout()
                    emit(Unit)
                }
            } catch (error: IOException) {
                // Network failure: wait and check again on the next trigger
            }

            delay(5.seconds)
        }
    }
}
