package com.yandex.passport.internal.methods

import android.os.Bundle
import android.os.Parcelable

/** Request for GetAccountsList: the filter of the accounts; answers with the list of accounts. */
class GetAccountsMethod(filter: Parcelable) : MethodRequest(ApiMethodName.GetAccountsList) {

    constructor(bundle: Bundle) : this(RequestParams.filter.parse(bundle))

    val filter = TypedArgument(RequestParams.filter, filter)

    override val arguments: List<MethodArgument> = listOf(this.filter)

    override val resultHandler: MethodParam = RequestParams.accounts
}
