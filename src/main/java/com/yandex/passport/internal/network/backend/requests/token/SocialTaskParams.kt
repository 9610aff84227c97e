/*
 * Pairs an environment with a social task id; toString prints both values under the Params label.
 */
package com.yandex.passport.internal.network.backend.requests.token

import com.yandex.passport.internal.Environment

internal data class SocialTaskParams(
    val environment: Environment,
    val socialTaskId: String
) {
    override fun toString(): String = "Params(environment=$environment, socialTaskId=$socialTaskId)"
}
