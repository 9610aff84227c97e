package app.debugmenu

import listitems.CopyableItem
import app.listitems.ListItem
import listitems.TitleItem
import app.snapshot.MutableItemList
import ui.UiResources
import app.ui.helpers.toLazyWrapper
import app.ui.helpers.toStringWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Loads the user id and push registration id once and publishes them as copyable items.
 */
class AccountInfoCoroutine(
    val viewModel: AccountInfoViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // first() suspends until each flow emits, so the list stays empty until both ids are
        // available.
        val userId = viewModel.authRepository.userIdFlow.first()
        val registrationId = viewModel.messagingRepository.registrationFlow.first()
        val registrationIdString = registrationId.id
        val items = listOf<ListItem>(
            TitleItem(toLazyWrapper(UiResources.userIdHeader)),
            CopyableItem(
                toStringWrapper(userId),
                DelegatedCallAction(
                    viewModel,
                    userId,
                    0,
                ),
            ),
            TitleItem(toLazyWrapper(UiResources.registrationIdHeader)),
            CopyableItem(
                toStringWrapper(registrationIdString),
                DelegatedCallAction(
                    viewModel,
                    registrationIdString,
                    1,
                ),
            ),
        )
        val snapshot = MutableItemList()
        snapshot.addAll(items)
        // Replacing the value rather than mutating the list is what makes the StateFlow emit.
        viewModel.itemsFlow.value = snapshot
    }
}
