package app.calendar.web

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Requests to scroll the calendar to its bottom, made when the calendar tab is tapped again
 * (SwitchScreen), which the calendar tab's web view carries out, and the events the calendar page
 * posts. ServiceFactory entry 3.
 */
class CacheDelegate {
    val scrollToBottomRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun doScrollToBottom() {
        scrollToBottomRequests.tryEmit(Unit)
    }

    /** The events the calendar page posts through its "mail" interface: the action and its JSON. */
    val pageEvents = MutableSharedFlow<Pair<String, String?>>(extraBufferCapacity = 16)

    /** Called by the calendar web view (on the main thread) for each event the page posts. */
    suspend fun handleEvent(action: String, jsonObject: String?) {
        pageEvents.emit(action to jsonObject)
    }
}
