package app.errors

import app.text.TextWrapper
import app.ui2.ErrorType

/**
 * An error screen's state: the texts and icon of [type], and what its button does; a web service's
 * error page gives its own title, subtitle and error code in place of the type's.
 */
class ErrorState(
    val type: ErrorType,
    val onClick: () -> Unit,
    val title: TextWrapper? = null,
    val subtitle: TextWrapper? = null,
    val errorCode: TextWrapper? = null,
)
