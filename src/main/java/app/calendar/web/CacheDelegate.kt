package app.calendar.web

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Requests to scroll the calendar to its bottom, made when the calendar tab is tapped again
 * (SwitchScreen); the calendar's web view carries them out. ServiceFactory entry 3.
 */
class CacheDelegate {
    val scrollToBottomRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun doScrollToBottom() {
        scrollToBottomRequests.tryEmit(Unit)
    }
}
