/*
 * Wraps a single environment as the parameter for a request.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.Environment2

data class EnvironmentParams(
    val environment: Environment2
)
