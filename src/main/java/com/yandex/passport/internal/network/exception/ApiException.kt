package com.yandex.passport.internal.network.exception

import com.yandex.passport.api.exception.PassportException

/**
 * Exception for errors returned by the passport API.
 */
public open class ApiException : PassportException {

    /**
     * The message goes straight to BaseException; no other state is kept.
     */
    public constructor(message: String) : super(message)

    /**
     * The [flags] argument is ignored.
     */
    @Suppress("UNUSED_PARAMETER")
    public constructor(message: String, flags: Int) : super(message)
}
