package com.yandex.passport.internal.methods

import android.os.Bundle
import com.yandex.passport.internal.credentials.ClientCredentials
import com.yandex.passport.internal.entities.ProfileHolder

/**
 * Request for AuthorizeByCode: the authorization code (with its environment) and, optionally, the
 * client credentials it was issued for; answers with the account.
 */
class AuthorizeByCodeRequest(code: ProfileHolder, credentials: ClientCredentials?) :
    MethodRequest(ApiMethodName.AuthorizeByCode) {

    constructor(bundle: Bundle) : this(
        CODE.parse(bundle),
        ClientCredentialsKind.CLIENT_CREDENTIALS.parse(bundle) as ClientCredentials?,
    )

    val loginProperties = TypedArgument(CODE, code)

    val codeResponse = TypedArgument(ClientCredentialsKind.CLIENT_CREDENTIALS, credentials)

    override val arguments: List<MethodArgument> = listOf(loginProperties, codeResponse)

    override val resultHandler: MethodParam = PassportAccountKind.PASSPORT_ACCOUNT

    companion object {
        private val CODE = BundleParam.parcelable<ProfileHolder>("passport-code")
    }
}
