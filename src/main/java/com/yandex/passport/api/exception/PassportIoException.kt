package com.yandex.passport.api.exception

import java.io.IOException

/** A network failure while the SDK talked to its backend. */
public class PassportIoException : PassportException {
    public constructor(message: String) : super(message)
    public constructor(cause: Throwable?) : super(cause?.message, cause)

    public val ioException: IOException? get() = cause as? IOException
}
