package app.deeplink

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the app waits for an activity that it started for a result (cleared when it returns). */
class ActivityResultState {
    val isAwaitingResult = MutableStateFlow(false)
}
