@file:JvmName("HomeFlowsKt")

package app.home

import app.timezone.AskTimeZone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The flows HomeFlowCollector builds with a source and a target (MainViewModel.flowCollector):
 * mode 12 passes on the alert of each pending time zone prompt of the source, formatted by the
 * view model's formatter; mode 7 runs the target on each value of the source, then passes it on.
 */
@Suppress("UNCHECKED_CAST")
suspend fun collectHomeFlow(flow: HomeFlowCollector, collector: FlowCollector<Any?>) {
    when (flow.mode) {
        12 -> {
            val viewModel = flow.target as MainViewModel
            (flow.source as Flow<AskTimeZone?>).collect { ask ->
                collector.emit(viewModel.changeTimezoneAlertFormatter.format(ask))
            }
        }
        7 -> {
            val action = flow.target as suspend (Any?) -> Unit
            (flow.source as Flow<Any?>).collect { value ->
                action(value)
                collector.emit(value)
            }
        }
    }
}
