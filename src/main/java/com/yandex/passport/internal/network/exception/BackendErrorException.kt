package com.yandex.passport.internal.network.exception

import com.yandex.passport.common.network.BackendError

/**
 * Wraps a [BackendError]; the message is the error's text form.
 */
internal class BackendErrorException(internal val backendError: BackendError) : ApiException(backendError.toString())
