/*
 * Collects time zone events into a HomeFlowCollector given 2; returning Nothing, it ends only by
 * throwing.
 */
package app.home

suspend fun scheduleUpdate(mainViewModel: MainViewModel): Nothing {
    mainViewModel.timezoneRepository.timeZoneEvents.collect(HomeFlowCollector(mainViewModel, 2))
}
