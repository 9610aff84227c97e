package app.logging

/** Where the sign-in SDK's log lines go; [isEnabled] false skips building them. */
interface Logger2 {
    val isEnabled: Boolean

    fun log(logLevel: Int, tag: String, message: String)

    fun logThrowable(logLevel: Int, tag: String, message: String, th: Throwable)
}
