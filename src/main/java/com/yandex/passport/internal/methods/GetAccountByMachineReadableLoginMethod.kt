/*
 * Packs one machine-readable login as the only argument under ParamKey.MACHINE_READABLE_LOGIN and
 * reads the reply through PassportAccountKind.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

/** Request for GetAccountByMachineReadableLogin: the login; answers with the account. */
class GetAccountByMachineReadableLoginMethod(login: String) : MethodRequest(ApiMethodName.GetAccountByMachineReadableLogin) {

    /**
     * If readString yields null for the login, the !! throws NullPointerException.
     */
    constructor(bundle: Bundle) : this(ParamKey.MACHINE_READABLE_LOGIN.readString(bundle)!!)

    val login = TypedArgument(ParamKey.MACHINE_READABLE_LOGIN, login)

    override val arguments: List<MethodArgument> = listOf(this.login)

    override val resultHandler: MethodParam = PassportAccountKind.PASSPORT_ACCOUNT
}
