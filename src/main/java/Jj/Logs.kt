package Jj

import timber.log.Timber

/** The app's debug log (YTeamWebView's debugLog request): Timber, tagged for the next line. */
object Logs {
    @JvmField
    val logger = Logger()

    class Logger {
        fun tag(tag: String) {
            Timber.tag(tag)
        }

        fun log(message: String) {
            Timber.d(message)
        }
    }
}
