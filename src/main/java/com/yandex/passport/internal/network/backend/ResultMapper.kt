package com.yandex.passport.internal.network.backend

import com.yandex.passport.common.network.NetworkResult

/**
 * Turns what the backend answered into the request's value, or throws for an error answer.
 */
fun interface ResultMapper {
    fun transform(params: Any?, result: NetworkResult): Any?
}
