/*
 * Open base exception for Passport errors, built from a message, a cause, or both.
 */
package com.yandex.passport.api.exception

public open class PassportErrorException : PassportException {
    public constructor(message: String) : super(message)
    public constructor(cause: Throwable?) : super(cause)
    public constructor(message: String?, cause: Throwable?) : super(message, cause)
}
