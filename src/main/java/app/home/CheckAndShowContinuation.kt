/*
 * Removes the mobile calendar layers when messaging is enabled, otherwise loads the layers.
 */
package app.home

suspend fun checkAndShow(mainViewModel: MainViewModel) {
    if (mainViewModel.pushNotificationRepository.isMessagingEnabled()) {
        mainViewModel.calendarLayersRepository.removeMobileLayers()
    } else {
        mainViewModel.calendarLayersRepository.getLayers()
    }
}
