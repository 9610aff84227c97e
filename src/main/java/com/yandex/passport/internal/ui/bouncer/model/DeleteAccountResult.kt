/*
 * Bouncer effect naming an account to delete; toString prints DeleteAccount, matching
 * DeleteAccountAction's output.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.account.ParcelableAccount

data class DeleteAccountResult(val accountToDelete: ParcelableAccount) : BouncerEffect {

    override fun toString(): String = "DeleteAccount(accountToDelete=$accountToDelete)"
}
