package app.logging

/**
 * Where the sign-in SDK's log lines go; callers read [isEnabled] as a property or call it.
 */
abstract class Logger2 {
    abstract val isEnabled: Boolean

    @JvmName("checkEnabled")
    fun isEnabled(): Boolean = isEnabled

    abstract fun log(logLevel: Int, tag: String, message: String)

    abstract fun logThrowable(logLevel: Int, tag: String, message: String, th: Throwable)
}
