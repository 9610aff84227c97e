package app.share

import kotlinx.coroutines.flow.MutableSharedFlow

/** Requests to hide the soft keyboard, carried out by the activity. */
class CacheRepository {
    val hideKeyboardRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun doHidingKeyboard() {
        hideKeyboardRequests.tryEmit(Unit)
    }
}
