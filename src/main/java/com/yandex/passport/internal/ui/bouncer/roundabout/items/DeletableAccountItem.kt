package com.yandex.passport.internal.ui.bouncer.roundabout.items

import adapters.BindScope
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
import app.ui.callbacks.LongClickAction
import app.core4.ViewExtensions

/**
 * Phonish account item; a long click offers to delete the account.
 */
class DeletableAccountItem(activity: Activity, val wishSource: WishDispatcher, val accountDeleteDialogProvider: DeleteAccountDialogHelper) : ItemViewBase() {
    /**
     * The holder is created once and reused across binds.
     */
    val holder: AccountItemView

    init {
        holder = AccountItemView(activity)
    }

    override fun itemHolder(): ItemHolder = holder

    override fun createLayoutParams(view: View): ViewGroup.LayoutParams {
        val layout = view as LinearLayout
        // Existing margin params are reused when present; otherwise full-width, wrap-height params
        // are created.
        val lp = layout.getLayoutParams() as? ViewGroup.MarginLayoutParams
            ?: ViewGroup.MarginLayoutParams(-1, -2)
        lp.setMarginStart(DimenUtils.dp(24))
        lp.setMarginEnd(DimenUtils.dp(24))
        lp.topMargin = DimenUtils.dp(6)
        return lp
    }

    override fun bind(item: Any, scope: BindScope): Any {
        val account = item as Phonish
        val itemHolder = holder
        val layout = itemHolder.containerView
        ViewExtensions.onClick(layout, PhonishClickAction(this, account, null))
        val longClickAction = PhonishLongClickAction(this, account, null)
        // The long click is wrapped so that the action receives the layout; it is set again on
        // every bind so that it refers to the current account.
        layout.setOnLongClickListener(LongClickAction(layout, longClickAction))
        val phone = account.phone
        itemHolder.titleView.setText(phone)
        val desc = itemHolder.ctx.getResources().getString(R.string.passport_recyclerview_item_description)
        // The description holds only the phone and the shared text, e.g. "<phone>. <desc>.".
        itemHolder.containerView.setContentDescription("${itemHolder.titleView.getText()}. $desc.")
        return Unit
    }
}
