package app.debugmenu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cases 2 and 3 of the merged app.debug.settings.SwitchingFlow kept apart (the rest of that class
 * waits on other parts): a settings page section, its rows rebuilt by SettingsItemsFlow from each
 * value of the source.
 */
class SettingsSectionsFlow(
    val flow: Flow<Any?>,
    val viewModel: SettingsViewModel,
    val switchingField: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (switchingField) {
            2 -> {
                // This flow never completes normally, so collection always reports suspension
                flow.collect(SettingsItemsFlow(collector, viewModel, 0))
            }
            else -> {
                flow.collect(SettingsItemsFlow(collector, viewModel, 1))
            }
        }
    }
}
