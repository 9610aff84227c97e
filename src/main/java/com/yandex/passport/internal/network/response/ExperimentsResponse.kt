/*
 * Pairs parsed experiments with an optional token returned alongside them.
 */
package com.yandex.passport.internal.network.response

import com.yandex.passport.internal.network.backend.requests.ExperimentsResult

class ExperimentsResponse(
    val experiments: ExperimentsResult,
    val token: String?
)
