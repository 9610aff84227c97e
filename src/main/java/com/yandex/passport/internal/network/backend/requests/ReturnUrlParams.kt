/*
 * Carries the inputs of a return URL request, where yandexUidCookieValue may be null.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.account.MasterToken

data class ReturnUrlParams(
    val environment: com.yandex.passport.internal.Environment2,
    val locationId: Long,
    val masterToken: MasterToken,
    val returnUrl: String,
    val yandexUidCookieValue: String?
) {
    /**
     * Prints every field, the master token included, under the label Params rather than the class
     * name.
     */
    override fun toString(): String =
        "Params(environment=$environment, locationId=$locationId, masterToken=$masterToken, returnUrl=$returnUrl, yandexUidCookieValue=$yandexUidCookieValue)"
}
