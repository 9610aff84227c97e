package app.errors

import app.ui2.ErrorType

/** An error screen's state: the texts and icon of [type], and what its button does. */
class ErrorState(val type: ErrorType, val onClick: () -> Unit)
