/*
 * Gives live-stream failures a typed hierarchy so a caller can match on the subclass. Status
 * problems extend UgcLiveException directly, and notification-channel problems extend
 * XivaException. Subclasses that wrap a throwable take its message as their own, which may be
 * null. Subclasses built from a code put the code and then the reason in the message.
 */
package ru.yandex.video.player.ugc_live

/** Errors of a user's live stream: its status and the notification channel that tells it. */
open class UgcLiveException(message: String?, cause: Throwable? = null) : Exception(message, cause) {

    class UgcLiveStatusIsNull(message: String) : UgcLiveException(message)

    class UnknownUgcLiveStatus(message: String) : UgcLiveException(message)

    open class XivaException(message: String?, cause: Throwable? = null) : UgcLiveException(message, cause) {
        /**
         * These four wrappers differ only in type: message and cause both come from the given
         * throwable.
         */
        class ConnectionError(cause: Throwable) : XivaException(cause.message, cause)
        class JsonParseException(cause: Throwable) : XivaException(cause.message, cause)
        class WrongResponseError(cause: Throwable) : XivaException(cause.message, cause)
        class UnknownError(cause: Throwable) : XivaException(cause.message, cause)
        class RequestError(val code: Int, reason: String) : XivaException("$code $reason")
        class AuthError(val code: Int, reason: String) : XivaException("$code $reason")
        class InternalError(val code: Int, reason: String) : XivaException("$code $reason")
        /**
         * Adds to the message whether a ping arrived before the close. For example, code 1006,
         * reason "gone" and true give "1006 gone, ping received: true".
         */
        class OtherClosedError(val code: Int, reason: String, val isPingReceived: Boolean) :
            XivaException("$code $reason, ping received: $isPingReceived")
    }
}
