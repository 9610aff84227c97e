/*
 * Builds and shows the confirmation dialog for deleting an account. The dialog has a title, a
 * message naming the account, a delete button and a cancel button. The delete button's listener
 * sends a DeleteAccountResult through this helper's WishDispatcher. The cancel button's listener
 * only casts the dialog.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.yandex.passport.R
import com.yandex.passport.internal.AccountInfo
import com.yandex.passport.internal.account.ParcelableAccount
import com.yandex.passport.internal.ui.bouncer.WishDispatcher

internal class DeleteAccountDialogHelper(val activity: Activity, val wishSource: WishDispatcher) {
    fun showDeleteDialog(account: ParcelableAccount, textFormat: String?) {
        val context: Context = this.activity
        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setTitle(R.string.passport_delete_account_dialog_title)
        // A non-null textFormat is used as a String.format pattern whose only argument is the
        // display name; null falls back to the string resource. Either way the account must also
        // be an AccountInfo, or the cast throws.
        val messageText = if (textFormat != null) String.format(textFormat, (account as AccountInfo).primaryDisplayName()) else context.getString(R.string.passport_delete_account_dialog_text, (account as AccountInfo).primaryDisplayName())
        dialogBuilder.setMessage(messageText)
        dialogBuilder.setPositiveButton(R.string.passport_delete_account_dialog_delete_button, DeleteClickListener(this, account) as android.content.DialogInterface.OnClickListener)
        dialogBuilder.setNegativeButton(R.string.passport_delete_account_dialog_cancel_button, CancelClickListener() as android.content.DialogInterface.OnClickListener)
        val dialog = dialogBuilder.create()
        dialog.show()
    }
}
