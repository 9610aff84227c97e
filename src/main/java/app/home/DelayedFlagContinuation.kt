/*
 * Waits 700 ms, then enables swiping only if the flag is still active.
 */
package app.home

suspend fun delayedFlag(mainViewModel: MainViewModel) {
    kotlinx.coroutines.delay(700L)
    if (mainViewModel.isFlagActive.value) {
        mainViewModel.isSwipeEnabled.value = true
    }
}
