package app.home

suspend fun runPending(mainViewModel: MainViewModel) {
    // Suspends until the view model has run its pending actions.
    mainViewModel.runPendingActions()
}
