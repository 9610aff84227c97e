package app.home

suspend fun runPending(mainViewModel: MainViewModel) {
    // Opens the links that wait and then each new one, for as long as the view model lives.
    mainViewModel.runPendingActions()
}
