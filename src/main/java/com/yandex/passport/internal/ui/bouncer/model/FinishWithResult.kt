/*
 * Phase ending the bouncer with an account, its uid, login action, and an optional additional
 * response and phone number.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.account.ParcelableAccount
import com.yandex.passport.common.account.Uid

internal data class FinishWithResult(
    val account: ParcelableAccount,
    val uid: Uid,
    val loginAction: LoginAction,
    val additionalActionResponse: String?,
    val phoneNumber: String?
) : BouncerPhase
