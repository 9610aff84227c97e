/*
 * Carries an environment, a master token and a list of alias type names together as one value
 * object.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.Environment2

internal data class AllowedAliasParams(
    val environment: Environment2,
    val masterToken: MasterToken,
    val allowedAliasTypes: ArrayList<String>
) {
    /**
     * The printed label is "Params", not the class name.
     */
    override fun toString(): String =
        "Params(environment=$environment, masterToken=$masterToken, allowedAliasTypes=$allowedAliasTypes)"
}
