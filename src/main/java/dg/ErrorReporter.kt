package dg

import app.weberrors.WebErrorInfo
import java.util.concurrent.ConcurrentHashMap

/**
 * The error reporter of the DI graph (AppComponent2 case 82): keeps the error page each browser
 * screen shows, by the screen's hash code, until the screen goes.
 */
class ErrorReporter {
    val errors = ConcurrentHashMap<Int, WebErrorInfo>()

    fun putError(hash: Int, error: WebErrorInfo) {
        errors[hash] = error
    }

    fun clearError(hash: Int) {
        errors.remove(hash)
    }
}
