package app.debug

import logging.Logger

/**
 * The debug log's plain lines (a message, or a tag and a message), kept on the app's debug
 * logger.
 */
object DebugLog {
    @JvmStatic
    fun log(message: String) = Logger.debug(message)

    @JvmStatic
    fun log(tag: String, message: String) = Logger.debug("$tag: $message")
}
