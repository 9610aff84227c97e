/*
 * Sets progressState true after a 300 ms delay, unless cancelled first.
 */
package app.gap

import kotlinx.coroutines.delay

suspend fun ProgressDelayCoroutine(screenModel: GapScreenModel) {
    delay(300L)
    screenModel.progressState.value = true
}
