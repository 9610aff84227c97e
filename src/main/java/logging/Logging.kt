package logging

import timber.log.Timber

/** The player's log: debug, info and error lines through Timber under one tag. */
object Logging {
    val logger: Logger = Logger("YandexPlayer")

    class Logger(private val tag: String) {
        fun debug(message: String) = Timber.tag(tag).d(message)
        fun info(message: String) = Timber.tag(tag).i(message)
        fun error(message: String) = Timber.tag(tag).e(message)
    }
}
