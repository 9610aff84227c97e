/*
 * Builds the account info list once. It suspends until the auth session reports a non-null user
 * id, then takes the first push token, and publishes a title row plus a copyable row for each
 * value into the view model's itemsFlow. AccountInfoViewModel launches it from its init, so the
 * list stays empty until both values arrive.
 */
package app.debugmenu

import listitems.CopyableItem
import listitems.ListItem
import listitems.TitleItem
import androidx.compose.runtime.snapshots.SnapshotStateList as MutableItemList
import ui.UiResources
import app.ui.helpers.toLazyWrapper
import app.ui.helpers.toStringWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class AccountInfoCoroutine(
    val viewModel: AccountInfoViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // filterNotNull().first() suspends past any null presence values; if a non-null id never
        // comes, the list is never published.
        val userId = viewModel.authRepository.uidPresenceState.filterNotNull().first().toString()
        val registrationId = viewModel.messagingRepository.tokenFlow.first()
        val registrationIdString = registrationId.value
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
        val snapshot = MutableItemList<ListItem>()
        snapshot.addAll(items)
        viewModel.itemsFlow.value = snapshot
    }
}
