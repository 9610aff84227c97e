package state

import app.errors.ErrorState
import app.text.TextWrapper
import app.ui2.ErrorType

/**
 * The time source the common module provides (CommonModule.provideTimeProvider); VpnWarningViewModel
 * takes it and uses no member. Its companion builds an error screen's state from an [ErrorType];
 * the browser screens build theirs through it too (BrowserViewModel's errorMapper).
 */
interface TimeProvider {
    fun createErrorState(
        errorType: ErrorType,
        onClick: () -> Unit,
        title: TextWrapper? = null,
        subtitle: TextWrapper? = null,
        errorCode: TextWrapper? = null,
    ): ErrorState = ErrorState(errorType, onClick, title, subtitle, errorCode)

    companion object {
        fun createState(errorType: ErrorType, onClick: () -> Unit): ErrorState = ErrorState(errorType, onClick)
    }
}
