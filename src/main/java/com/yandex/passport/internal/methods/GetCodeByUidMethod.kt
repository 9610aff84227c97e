/*
 * Builds the GetCodeByUid request from a Bundle: a uid and client credentials are parsed from it
 * and become the two arguments, and the reply is read as a passport code.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

class GetCodeByUidMethod(bundle: Bundle) : MethodRequest(
    id = ApiMethodName.GetCodeByUid,
) {
    val uidArgument = UidArgument(ParamFunctions.uid.parse(bundle))
    val credentialsArgument = ValueArgument(
        resultHandler = ClientCredentialProviderKind.credentials,
        value = ClientCredentialProviderKind.credentials.parse(bundle)
    )
    override val arguments = listOf(uidArgument, credentialsArgument)
    override val resultHandler = PassportCodeKind.PASSPORT_CODE
}
