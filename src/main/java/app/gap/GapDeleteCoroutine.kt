/*
 * Deletes the current gap on the server, optionally with its periodic series, then logs the result
 * and either leaves the screen or shows an error notification. Only RemoteWork and OfficeWork gaps
 * supply a periodic id, which is sent with the gap's recordId as an Int. Success posts a message
 * and pops one screen, or two when gapId is null. Failure replaces the loaded UI state with an
 * error state whose button repeats the same delete.
 */
package app.gap

import app.analytics.logGapAction
import app.booking.NoConnectionException
import app.gap.model.OfficeWork
import app.gap.model.RemoteWork
import app.norvalio.Loaded
import app.norvalio.Error as ErrorState
import app.ui2.Edge
import app.ui2.StoreLifecycleTask as NotificationData
import icons.iconOf
import ui.UiResources
import app.text.toLazyWrapper

suspend fun GapDeleteCoroutine(
    viewModel: GapEditViewModel,
    deletePeriodicGaps: Boolean,
    isRetry: Boolean
) {
    val currentGap = viewModel.gapState.value ?: return
    val isWorkFromRemote = currentGap is RemoteWork
    val isWorkFromOffice = currentGap is OfficeWork
    // Smart casts give each branch its own periodicGapId; other gap kinds have none, so null is
    // passed for them.
    val periodicGapId = when {
        isWorkFromRemote -> currentGap.periodicGapId
        isWorkFromOffice -> currentGap.periodicGapId
        else -> null
    }
    // A gap without recordId returns here, before any request or logging.
    val gapRemoteId = currentGap.recordId ?: return
    // Example: when deletePeriodicGaps is false, null is sent even for a RemoteWork gap that has a
    // periodic id.
    val periodicGapIdToDelete = if (deletePeriodicGaps) periodicGapId else null
    val result = viewModel.gapFetcher.submitWithId(
        gapRemoteId.toInt(),
        periodicGapIdToDelete
    )
    
    val dataSource = viewModel.dataSource
    val success = viewModel.fetchGapContext()
    val personLogin = viewModel.loadPersonLogin()
    val action = if (isRetry) "try_again" else "delete"
    dataSource.logGapAction(success, personLogin, action, result.isSuccess)
    
    if (result.isSuccess) {
        viewModel.settings.post(UiResources.gapDeletedMessage, null)
        viewModel.userRepository.popScreen()
        if (viewModel.gapId == null) {
            viewModel.userRepository.popScreen()
        }
    }
    result.exceptionOrNull()?.let { exception ->
        val isNetworkError = exception is NoConnectionException
        // Network failures get their own title and icon, while the message and button text are the
        // same for every failure. Nothing is shown unless uiState is Loaded.
        if (viewModel.uiState.value is Loaded) {
            val currentState = viewModel.uiState.value as Loaded
            val errorTitle = if (isNetworkError) UiResources.noConnectionTitle.toLazyWrapper() else UiResources.deleteErrorTitle.toLazyWrapper()
            val defaultMessage = UiResources.deleteErrorMessage.toLazyWrapper()
            val defaultActionText = UiResources.tryAgainText.toLazyWrapper()
            val iconId = if (isNetworkError) UiResources.noConnectionIcon.iconOf() else UiResources.errorIcon.iconOf()
            // The button's callback carries deletePeriodicGaps, so a retry deletes the same scope
            // as this attempt.
            val options = NotificationData(
                title = errorTitle,
                message = defaultMessage,
                actionText = defaultActionText,
                icon = iconId,
                edge = Edge.Top,
                countDown = null,
                actionButton = GapDeleteCallback(viewModel, deletePeriodicGaps, 0),
                closeIcon = iconId,
                onDismiss = null
            )
            val newContentState = currentState.content.copy(
                state = ErrorState(options)
            )
            viewModel.uiState.value = Loaded(newContentState)
        }
    }
}
