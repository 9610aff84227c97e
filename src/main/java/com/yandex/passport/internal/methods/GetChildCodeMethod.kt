/*
 * Holds three arguments in a fixed order (child uid, parent uid, credentials), each under its own
 * key, so the Bundle constructor reads each back independently; the reply is read through
 * PassportCodeKind.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle
import com.yandex.passport.internal.credentials.Credentials2
import com.yandex.passport.internal.entities.Uid2

/**
 * Request for GetChildCodeByUidParent: the child's uid, the parent's uid and the client credentials
 * the code is for; answers with the code.
 */
class GetChildCodeMethod(childUid: Uid2, parentUid: Uid2, credentials: Credentials2) :
    MethodRequest(ApiMethodName.GetChildCodeByUidParent) {

    /**
     * The credentials param is read and cast to Credentials2, so a stored value of another type
     * throws ClassCastException.
     */
    constructor(bundle: Bundle) : this(
        ParamFunctions.uid.parse(bundle),
        PARENT_UID.parse(bundle),
        ClientCredentialsKind.CLIENT_CREDENTIALS.parse(bundle) as Credentials2,
    )

    val childUidArgument = UidArgument(childUid)

    val parentUidArgument = TypedArgument(PARENT_UID, parentUid)

    val credentialsArgument = TypedArgument(ClientCredentialsKind.CLIENT_CREDENTIALS, credentials)

    override val arguments: List<MethodArgument> = listOf(childUidArgument, parentUidArgument, credentialsArgument)

    override val resultHandler: MethodParam = PassportCodeKind.PASSPORT_CODE

    companion object {
        /**
         * A separate key keeps the parent uid apart from the child uid stored under passport-uid.
         */
        private val PARENT_UID = BundleParam.parcelable<Uid2>("passport-parent-uid")
    }
}
