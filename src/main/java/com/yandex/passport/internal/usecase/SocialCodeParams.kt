package com.yandex.passport.internal.usecase

import com.yandex.passport.internal.Environment

/**
 * socialCode is passed on as is (0 when there is none).
 */
internal data class SocialCodeParams(
    val environment: Environment,
    val socialTaskId: String,
    val socialCode: Int
) {
    /**
     * Overridden so the text form starts with "Params" rather than the class name.
     */
    override fun toString(): String =
        "Params(environment=$environment, socialTaskId=$socialTaskId, socialCode=$socialCode)"
}
