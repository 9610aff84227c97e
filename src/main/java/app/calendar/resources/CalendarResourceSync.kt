package app.calendar.resources

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The start-up step LoadUserDataCoroutine launches on the application scope: the bundle shipped in
 * the assets is copied into the resources directory when its manifest changed, then the sync of the
 * bundle from the calendar host is scheduled.
 */
internal class CalendarResourceSync(
    private val manager: CalendarResourceManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.prepareCalendarResources()
        manager.scheduleResourceSync()
    }
}
