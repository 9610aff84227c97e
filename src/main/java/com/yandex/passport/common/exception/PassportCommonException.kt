package com.yandex.passport.common.exception

import com.yandex.passport.api.exception.PassportException

/**
 * A failure inside the SDK that has no more specific exception: a missing token or value.
 */
open class PassportCommonException(message: String? = null) : PassportException(message, null)
