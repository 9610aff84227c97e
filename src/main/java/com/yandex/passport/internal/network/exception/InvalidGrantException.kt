package com.yandex.passport.internal.network.exception

import com.yandex.passport.api.exception.PassportException

/**
 * Raised when the grant is not valid. [details] can be null.
 */
public open class InvalidGrantException(message: String, public val details: String?) : PassportException(message)
