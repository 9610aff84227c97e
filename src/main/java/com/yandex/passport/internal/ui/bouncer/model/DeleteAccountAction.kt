/*
 * Bouncer action naming an account to delete; toString prints DeleteAccount, the same label
 * DeleteAccountResult uses.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.account.ParcelableAccount

data class DeleteAccountAction(val accountToDelete: ParcelableAccount) : BouncerAction {

    override fun toString(): String = "DeleteAccount(accountToDelete=$accountToDelete)"
}
