/*
 * Asks the settings view model's experiments repository to refresh, once per launch of this block.
 */
package app.debugmenu

import kotlinx.coroutines.CoroutineScope

class ExperimentsRefreshCoroutine(
    val viewModel: SettingsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.experimentsRepository.refresh()
    }
}
