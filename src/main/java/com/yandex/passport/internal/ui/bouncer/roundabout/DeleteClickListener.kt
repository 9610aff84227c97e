/*
 * Listens for the delete button: each click sends a DeleteAccountResult for the bound account
 * through the owner helper's WishDispatcher.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.yandex.passport.internal.account.ParcelableAccount
import com.yandex.passport.internal.ui.bouncer.model.DeleteAccountResult

internal class DeleteClickListener(val owner: DeleteAccountDialogHelper, val account: ParcelableAccount) : android.content.DialogInterface.OnClickListener {
    /**
     * The AlertDialog cast runs first, so a null or non-AlertDialog dialog throws before the wish
     * is sent.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        (dialog as AlertDialog)
        this.owner.wishSource.sendWish(DeleteAccountResult(account))
    }
}
