/*
 * Sets the transition flag true, waits 20 ms, requests a screenshot share with no text, then
 * resets the flag.
 */
package app.home

import app.share.ShareData
import app.share.ShareType
import kotlinx.coroutines.delay

internal suspend fun MainViewModel.screenshotDelay() {
    _transitionStateFlow.value = true
    delay(20)
    shareManager.doShare(shareData = ShareData(type = ShareType.SCREENSHOT, text = null))
    _transitionStateFlow.value = false
}
