/*
 * Forwards logging to the replaceable logger field and fills a missing tag from the calling stack
 * frame. Every entry point ends in the four-argument log, which returns early when the delegate is
 * disabled.
 */
package app.logging

object PassportLog : Logger2 {
    /**
     * All output goes here, and it defaults to NoOpLogger, so nothing is written until it is
     * replaced.
     */
    @JvmField
    var logger: Logger2 = NoOpLogger

    override fun isEnabled(): Boolean = logger.isEnabled()

    fun callerTag(): String =
        when {
            logger.isEnabled -> Thread.currentThread().stackTrace
                .drop(1)
                .firstOrNull { it.className != PassportLog::class.java.name && it.className.indexOf(Thread::class.java.name) != 0 }
                ?.let { frame -> "${frame.className.substringAfterLast('.', frame.className)}[${frame.lineNumber}]" }
                ?: "Passport"
            else -> "Passport"
        }

    @JvmStatic
    fun log(level: Int, tag: String?, message: String, throwable: Throwable? = null) {
        val t = throwable
        // This is checked before any caller tag is computed, so disabled logging never walks the
        // stack.
        if (!logger.isEnabled) return
        t
            ?.let { logger.logThrowable(level, tag ?: callerTag(), message, it) }
            ?: logger.log(level, tag ?: callerTag(), message)
    }

    override fun log(logLevel: Int, tag: String?, message: String) = log(logLevel, tag, message, null)

    override fun logThrowable(logLevel: Int, tag: String?, message: String, th: Throwable) = log(logLevel, tag, message, th)

    @JvmStatic
    fun log(logLevel: Int, tag: String?, flags: Int, statement: String) = logTagged(logLevel, tag, flags, statement)

    @JvmStatic
    fun print(logLevel: Int, tag: String?, flags: Int, statement: String) = logTagged(logLevel, tag, flags, statement)

    @JvmStatic
    fun logMessage(logLevel: Int, tag: String?, flags: Int, statement: String) = logTagged(logLevel, tag, flags, statement)

    fun d(logLevel: Int, tag: String?, flags: Int, statement: String) = logTagged(logLevel, tag, flags, statement)

    fun d(message: String) = log(3, null, message, null)

    inline fun d(message: () -> String) {
        if (isEnabled()) log(3, null, message(), null)
    }

    @JvmStatic
    fun logTagged(logLevel: Int, tag: String?, flags: Int, statement: String) {
        // When bit 2 of flags is set, the given tag is dropped and the caller tag is used instead.
        log(logLevel, if ((flags and 2) != 0) null else tag, statement, null)
    }
}
