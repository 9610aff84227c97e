/*
 * A Logger2 that reports itself disabled and discards every message and throwable.
 */
package app.logging

object NoOpLogger : Logger2 {
    override fun isEnabled(): Boolean = false

    override fun log(logLevel: Int, tag: String, message: String) {
    }

    override fun logThrowable(logLevel: Int, tag: String, message: String, th: Throwable) {
    }
}
