package errors

/** A failure shown to the user by its message, with the failure that caused it kept as the cause. */
open class ChainedException(message: String, cause: Throwable?) : BaseException(message, cause)
