/*
 * Input for AuthorizationUrlUseCase: account uid, OAuth client id, response type, forced
 * confirmation flag and optional caller app id.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.account.Uid

internal data class AuthorizeParams(
    val selectedUid: Uid,
    val clientId: String,
    val responseType: String,
    val forceConfirm: Boolean,
    val callerAppId: String?,
) {
    /**
     * Labels the values "Params" rather than the class name.
     */
    override fun toString(): String =
        "Params(selectedUid=$selectedUid, clientId=$clientId, responseType=$responseType, " +
            "forceConfirm=$forceConfirm, callerAppId=$callerAppId)"
}
