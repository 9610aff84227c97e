package com.yandex.passport.internal.usecase

import com.yandex.passport.internal.Environment

/**
 * socialCode may be null and is passed on as is.
 */
internal data class SocialCodeParams(
    val environment: Environment,
    val socialTaskId: String,
    val socialCode: SocialCode?
) {
    /**
     * Overridden so the text form starts with "Params" rather than the class name.
     */
    override fun toString(): String =
        "Params(environment=$environment, socialTaskId=$socialTaskId, socialCode=$socialCode)"
}
