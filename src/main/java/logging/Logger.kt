package logging

import timber.log.Timber

/** The app's debug log (Timber underneath): errors with their cause, and debug lines. */
object Logger {
    fun error(message: String, t: Throwable? = null) {
        Timber.e(t, message)
    }

    fun debug(message: String) {
        Timber.d(message)
    }

    fun log(message: String) = debug(message)
}
