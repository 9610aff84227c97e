/*
 * Abstract root of the Passport exception types; each constructor passes its message and cause
 * straight to Exception.
 */
package com.yandex.passport.api.exception

public abstract class PassportException : Exception {

    public constructor() : super()
    public constructor(message: String) : super(message)
    public constructor(message: String?, cause: Throwable?) : super(message, cause)
    public constructor(cause: Throwable?) : super(cause)
}
