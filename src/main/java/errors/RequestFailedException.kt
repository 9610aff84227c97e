package errors

/**
 * A request that could not be sent or answered (the CSRF token's fetch wraps its transport failure in
 * it): the absence API client's no-connection failure, which the absence editor maps to its message.
 */
typealias RequestFailedException = app.booking.NoConnectionException
