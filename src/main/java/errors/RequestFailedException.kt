package errors

/** A request that could not be sent or answered; the transport failure is the cause. */
class RequestFailedException(cause: Throwable) : Exception(cause)
