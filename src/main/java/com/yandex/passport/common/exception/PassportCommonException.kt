package com.yandex.passport.common.exception

/** The SDK's own failure: a token or account it needs is missing or no longer valid. */
open class PassportCommonException : Exception {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
