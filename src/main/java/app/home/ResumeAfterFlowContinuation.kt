/*
 * Collects app events into a HomeFlowCollector given 1; returning Nothing, it ends only by
 * throwing.
 */
package app.home

suspend fun resumeAfterFlow(mainViewModel: MainViewModel): Nothing {
    mainViewModel.navigator.app.events.collect(HomeFlowCollector(mainViewModel, 1))
}
