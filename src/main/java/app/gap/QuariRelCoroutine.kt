/*
 * Saves edits to the current gap through gapEditor, logs the outcome, then either leaves the
 * screen or shows an error notification. It follows the create flow step for step. It differs in
 * logging save, posting gapSavedMessage, titling unknown failures with saveErrorTitle and passing
 * different codes to the action button.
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

suspend fun QuariRelCoroutine(
    viewModel: GapEditViewModel,
    isRetry: Boolean
) {
    // With no gap loaded there is no request and no analytics event.
    val currentGap = viewModel.gapState.value ?: return
    val normalizedGap = viewModel.normalizeGap(currentGap)
    // The gap is normalized first, and the success and exception of the returned result drive
    // everything below.
    val result = viewModel.gapEditor.post(normalizedGap)
    
    val dataSource = viewModel.dataSource
    val success = viewModel.fetchGapContext()
    val personLogin = viewModel.loadPersonLogin()
    val action = if (isRetry) "try_again" else "save"
    dataSource.logGapAction(success, personLogin, action, result.isSuccess)
    
    // One pop happens on every success, and a second follows only when gapId is null.
    if (result.isSuccess) {
        viewModel.settings.post(UiResources.gapSavedMessage, null)
        viewModel.userRepository.popScreen()
        if (viewModel.gapId == null) {
            viewModel.userRepository.popScreen()
        }
    }
    // This block runs only on failure and only while uiState is Loaded; otherwise the exception
    // causes no UI change.
    result.exceptionOrNull()?.let { exception ->
        if (viewModel.uiState.value is Loaded) {
            val currentState = viewModel.uiState.value as Loaded
            val isNetworkError = exception is NoConnectionException
            val isSilentError = exception is NoSlotsException
            val isOfficeError = exception is OfficeBookingException
            val isInvalidEndDateError = exception is InvalidEndDateException
            
            // The first matching check wins, in this order: network, no slots, invalid end date,
            // office booking, then saveErrorTitle for anything else.
            val title = when {
                isNetworkError -> UiResources.noConnectionTitle.toLazyWrapper()
                isSilentError -> UiResources.noSlotsTitle.toLazyWrapper()
                isInvalidEndDateError -> UiResources.invalidEndDateTitle.toLazyWrapper()
                isOfficeError -> UiResources.officeBookingTitle.toLazyWrapper()
                else -> UiResources.saveErrorTitle.toLazyWrapper()
            }
            val icon = if (isNetworkError) UiResources.noConnectionIcon.iconOf() else UiResources.errorIcon.iconOf()
            val message = when {
                isSilentError -> UiResources.noSlotsMessage.toLazyWrapper()
                isInvalidEndDateError -> UiResources.invalidEndDateMessage.toLazyWrapper()
                else -> UiResources.errorMessage.toLazyWrapper()
            }
            // Example: an OfficeBookingException gives officeBookingTitle, errorMessage, the error
            // icon, dismissText and callback code 0. An unrecognised exception gives
            // saveErrorTitle, tryAgainText and code 1, and the wrapper gets 0 in both cases.
            val showRetry = isSilentError || isOfficeError || isInvalidEndDateError
            val options = NotificationData(
                title = title,
                message = message,
                actionText = if (showRetry) UiResources.dismissText.toLazyWrapper() else UiResources.tryAgainText.toLazyWrapper(),
                icon = icon,
                edge = Edge.Top,
                countDown = null,
                actionButton = GapActionWrapper(
                    0,
                    GapActionCallback(viewModel, if (showRetry) 0 else 1)
                ),
                closeIcon = icon,
                onDismiss = null
            )
            // Copying keeps all other loaded content and swaps only its state for the error.
            val newContentState = currentState.content.copy(
                state = ErrorState(options)
            )
            viewModel.uiState.value = Loaded(newContentState)
        }
    }
}
