package com.yandex.passport.common.network

import kotlinx.serialization.KSerializer

/**
 * What a backend answered: [OkResult] with the decoded body or [ErrorResult] with the decoded
 * error body.
 */
public sealed class NetworkResult {
    companion object {
        /** Reads a body with a "status" of "ok" with [data], one of "error" with [error]. */
        fun serializer(data: KSerializer<*>, error: KSerializer<*>): KSerializer<NetworkResult> =
            StatusBasedSerializer(data, error, 2)
    }
}
