package com.yandex.passport.internal.network.exception

import errors.BaseException

/**
 * Raised when the grant is not valid. [details] can be null.
 */
public open class InvalidGrantException(message: String, public val details: String?) : BaseException(message)
