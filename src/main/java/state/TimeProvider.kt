package state

import app.errors.ErrorState
import app.ui2.ErrorType

/**
 * The time source the common module provides (CommonModule.provideTimeProvider); VpnWarningViewModel
 * takes it and uses no member. Its companion builds an error screen's state from an [ErrorType].
 */
interface TimeProvider {
    companion object {
        fun createState(errorType: ErrorType, onClick: () -> Unit): ErrorState = ErrorState(errorType, onClick)
    }
}
