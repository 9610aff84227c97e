/*
 * Submits the current gap as a new record, logs the outcome, then either leaves the screen or
 * shows an error notification. The gap comes from gapState and is normalized before
 * gapCreator.submit, and analytics is logged on success and failure alike. Success posts a message
 * and pops one screen, or two when gapId is null. Failure swaps the loaded UI state for an error
 * state built from the exception.
 */
package app.gap

import app.analytics.logGapAction
import app.booking.InvalidEndDateException
import app.booking.NoConnectionException
import app.booking.NoSlotsException
import app.booking.OfficeBookingException
import app.norvalio.Loaded
import app.norvalio.Error as ErrorState
import app.ui2.Edge
import app.ui2.StoreLifecycleTask as NotificationData
import icons.iconOf
import ui.UiResources
import app.text.toLazyWrapper

suspend fun GapCreateCoroutine(
    viewModel: GapEditViewModel,
    isRetry: Boolean
) {
    // With no gap loaded it returns before submitting or logging anything.
    val currentGap = viewModel.gapState.value ?: return
    val normalizedGap = viewModel.normalizeGap(currentGap)
    val result = viewModel.gapCreator.submit(normalizedGap)
    
    val dataSource = viewModel.dataSource
    val success = viewModel.fetchGapContext()
    val personLogin = viewModel.loadPersonLogin()
    // A retry logs try_again instead of create, and the last argument carries whether submit
    // succeeded.
    val action = if (isRetry) "try_again" else "create"
    dataSource.logGapAction(success, personLogin, action, result.isSuccess)
    
    if (result.isSuccess) {
        viewModel.settings.post(UiResources.gapCreatedMessage, null)
        viewModel.userRepository.popScreen()
        if (viewModel.gapId == null) {
            viewModel.userRepository.popScreen()
        }
    }
    // exceptionOrNull gives null on success, so this block runs only on failure; if uiState is not
    // Loaded, the error produces no notification.
    result.exceptionOrNull()?.let { exception ->
        if (viewModel.uiState.value is Loaded) {
            val currentState = viewModel.uiState.value as Loaded
            val isNetworkError = exception is NoConnectionException
            val isSilentError = exception is NoSlotsException
            val isOfficeError = exception is OfficeBookingException
            val isInvalidEndDateError = exception is InvalidEndDateException
            
            // The checks run in this order, so the first matching exception type picks the title,
            // and any other exception gets createErrorTitle.
            val title = when {
                isNetworkError -> UiResources.noConnectionTitle.toLazyWrapper()
                isSilentError -> UiResources.noSlotsTitle.toLazyWrapper()
                isInvalidEndDateError -> UiResources.invalidEndDateTitle.toLazyWrapper()
                isOfficeError -> UiResources.officeBookingTitle.toLazyWrapper()
                else -> UiResources.createErrorTitle.toLazyWrapper()
            }
            val icon = if (isNetworkError) UiResources.noConnectionIcon.iconOf() else UiResources.errorIcon.iconOf()
            val message = when {
                isSilentError -> UiResources.noSlotsMessage.toLazyWrapper()
                isInvalidEndDateError -> UiResources.invalidEndDateMessage.toLazyWrapper()
                else -> UiResources.errorMessage.toLazyWrapper()
            }
            // Example: a NoSlotsException gives the no-slots title and message, the error icon,
            // dismissText and callback code 2. A NoConnectionException gives the no-connection
            // title and icon, errorMessage, tryAgainText and code 3.
            val showRetry = isSilentError || isOfficeError || isInvalidEndDateError
            val options = NotificationData(
                title = title,
                message = message,
                actionText = if (showRetry) UiResources.dismissText.toLazyWrapper() else UiResources.tryAgainText.toLazyWrapper(),
                icon = icon,
                edge = Edge.Top,
                countDown = null,
                actionButton = GapActionWrapper(
                    1,
                    GapActionCallback(viewModel, if (showRetry) 2 else 3)
                ),
                closeIcon = icon,
                onDismiss = null
            )
            // Only the state field is replaced, so the rest of the loaded content stays as it was.
            val newContentState = currentState.content.copy(
                state = ErrorState(options)
            )
            viewModel.uiState.value = Loaded(newContentState)
        }
    }
}
