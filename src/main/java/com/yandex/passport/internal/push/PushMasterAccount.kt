/*
 * Holds the account passed as input to the subscription update use case.
 */
package com.yandex.passport.internal.push

import com.yandex.passport.internal.account.ParcelableAccount

class PushMasterAccount(
    val masterAccount: ParcelableAccount,
)
