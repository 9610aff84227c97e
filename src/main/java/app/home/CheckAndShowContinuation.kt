package app.home

suspend fun checkAndShow(mainViewModel: MainViewModel) {
    // When messaging is enabled the mobile layers are removed instead of fetched.
    if (mainViewModel.messagingRepository.isMessagingEnabled()) {
        mainViewModel.calendarLayersRepository.removeMobileLayers()
    } else {
        mainViewModel.calendarLayersRepository.fetchLayers()
    }
}
