/*
 * Holds the inputs of an SMS auth step, with a hand-written hashCode over the same fields that
 * toString prints.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.entities.ConfirmMethod

internal data class SmsAuthParams(
    val environment: Environment2,
    val trackId: String,
    val phoneNumber: String?,
    val language: String,
    val country: String?,
    val authBySms: Boolean
) {
    /**
     * Declared in the body, so every instance has BY_SMS and it stays out of the generated equals
     * and copy, though hashCode and toString include it.
     */
    val confirmMethod = ConfirmMethod.BY_SMS

    override fun hashCode(): Int {
        var result = environment.hashCode()
        result = 31 * result + trackId.hashCode()
        // Null fields add 0 and the flag adds 1 or 0, each after the running result is multiplied
        // by 31.
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + language.hashCode()
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + confirmMethod.hashCode()
        result = 31 * result + (if (authBySms) 1 else 0)
        return result
    }

    override fun toString(): String =
        "Params(environment=$environment, trackId=$trackId, phoneNumber=$phoneNumber, language=$language, " +
            "country=$country, confirmMethod=$confirmMethod, authBySms=$authBySms)"
}
