/*
 * Runs syncResources inside a fresh coroutine scope and suspends until it completes.
 */
package app.calendar.resources

import kotlinx.coroutines.coroutineScope

internal suspend fun CalendarResourceManager.prepareCalendarResources() {
    coroutineScope {
        syncResources()
    }
}
