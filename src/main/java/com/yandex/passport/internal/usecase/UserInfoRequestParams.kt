/*
 * Request parameters for GetAccountInfoUseCase: master token, environment, location id, UI
 * language and an optional eTag.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.Environment

internal data class UserInfoRequestParams(
    val masterToken: MasterToken,
    val environment: Environment,
    val locationId: Long,
    val language: String,
    val eTag: String?,
) {
    /**
     * Prints under the label "Params", using each field's own toString, masterToken's included.
     */
    override fun toString(): String =
        "Params(masterToken=$masterToken, environment=$environment, locationId=$locationId, " +
            "language=$language, eTag=$eTag)"
}
