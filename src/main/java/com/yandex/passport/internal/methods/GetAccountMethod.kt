/*
 * Packs one account name as the only argument under RequestParams.accountName, a required string
 * param, and reads the reply through PassportAccountKind.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

/** Request for GetAccountByName: the account's name; answers with the account. */
class GetAccountMethod(accountName: String) : MethodRequest(ApiMethodName.GetAccountByName) {

    /**
     * A Bundle without the account-name key throws IllegalStateException here.
     */
    constructor(bundle: Bundle) : this(RequestParams.accountName.parse(bundle))

    val accountName = TypedArgument(RequestParams.accountName, accountName)

    override val arguments: List<MethodArgument> = listOf(this.accountName)

    override val resultHandler: MethodParam = PassportAccountKind.PASSPORT_ACCOUNT
}
