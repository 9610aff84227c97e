/*
 * Renders a phonish account as a row showing its phone number. A tap sends a SelectAccount wish to
 * the WishDispatcher. A long tap asks DeleteAccountDialogHelper to show the delete dialog, passing
 * the item's message override. The single AccountItemView holder is made once with the item and
 * refilled on each bind.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import com.yandex.passport.internal.ui.bouncer.model.SelectAccount
import adapters.ItemViewBase
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.yandex.passport.R
import com.yandex.passport.internal.ui.bouncer.WishDispatcher
import com.yandex.passport.internal.ui.bouncer.roundabout.DeleteAccountDialogHelper
import dimens.DimenUtils
import app.ui.callbacks.ItemHolder

/**
 * Phonish account item; a long click offers to delete the account.
 */
internal class DeletableAccountItem(activity: Activity, val wishSource: WishDispatcher, val accountDeleteDialogProvider: DeleteAccountDialogHelper) : ItemViewBase<Phonish, View>() {
    val holder: AccountItemView

    init {
        holder = AccountItemView(activity)
    }

    override fun itemHolder(): ItemHolder<View> = holder

    override fun createLayoutParams(view: View): ViewGroup.LayoutParams {
        // The holder's root view must be a LinearLayout; any other view makes this cast throw
        // ClassCastException.
        val layout = view as LinearLayout
        val lp = layout.getLayoutParams() as? ViewGroup.MarginLayoutParams
            ?: ViewGroup.MarginLayoutParams(-1, -2)
        lp.setMarginStart(DimenUtils.dp(24))
        lp.setMarginEnd(DimenUtils.dp(24))
        // The margins are written into the reused or new params: 24 dp at start and end and 6 dp
        // on top.
        lp.topMargin = DimenUtils.dp(6)
        return lp
    }

    override suspend fun bind(item: Phonish) {
        val account = item as Phonish
        val itemHolder = holder
        val layout = itemHolder.view
        // A phonish selection carries no badges.
        layout.setOnClickListener { wishSource.sendWish(SelectAccount(account.masterAccount, emptyList<Any>())) }
        // The long click is set again on every bind so that it refers to the current account.
        layout.setOnLongClickListener { accountDeleteDialogProvider.showDeleteDialog(account.masterAccount, account.deleteMessageOverride); true }
        val phone = account.phone
        itemHolder.title.setText(phone)
        val desc = itemHolder.ctx.getResources().getString(R.string.passport_recyclerview_item_description)
        // With title text P and string D, the description reads P. D.
        itemHolder.view.setContentDescription("${itemHolder.title.getText()}. $desc.")
        return Unit
    }
}
