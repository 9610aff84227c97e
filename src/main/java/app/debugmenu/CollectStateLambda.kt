/*
 * Runs collectHosts on the view model's custom hosts repository and ignores the scope argument.
 */
package app.debugmenu

import kotlinx.coroutines.CoroutineScope

class CollectStateLambda(private val viewModel: CustomHostsViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.customHostsRepository.collectHosts()
    }
}
