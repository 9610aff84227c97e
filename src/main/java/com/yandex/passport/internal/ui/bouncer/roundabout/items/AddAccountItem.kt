/*
 * Builds the add-account row. The text view is created and styled once in the constructor and kept
 * in titleView, and createView later wraps that same view in a new ParentLayout. The title is
 * placed with LayoutConfigurator variant 0, which gives it the full width and a minimum height of
 * 56 dp.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.yandex.passport.R
import dimens.DimenUtils
import app.ui.callbacks.ActionBase
import app.ui.callbacks.ContextHolder
import app.ui.callbacks.ParentAttachable
import app.core4.ViewExtensions
import layouts.ParentLayout
import contexts.ContextUtils

/**
 * This is special item in list for add account action
 */
class AddAccountItem(context: Activity) : ActionBase(context, 0) {
    val titleView: TextView

    init {
        // Both style arguments are zero, so TextViewFactory2 takes its unstyled path and returns
        // an AppCompatTextView.
        val raw = TextViewFactory2.INSTANCE.invoke(ContextUtils.wrapContext(0, context), 0, 0) as View
        (this as Any as? ParentAttachable)?.addToParent(raw)
        val textView = raw as TextView
        with(textView) {
            setBackgroundResource(R.drawable.passport_roundabout_account)
            id = R.id.passport_roundabout_add_new_title
            setTextSize(16.0f)
            ViewExtensions.setTextColorResource(R.color.passport_roundabout_text_primary, this)
            typeface = androidx.core.content.res.ResourcesCompat.getFont(context, 2131296266)
            ViewExtensions.setLineSpacingExtra(this, DimenUtils.dpFloat(2))
            setText(R.string.passport_acc_list_add_new_account)
            setGravity(17)
        }
        titleView = textView
    }

    override fun ContextHolder.createView(): View {
        val parent = ParentLayout(ContextUtils.wrapContext(0, ctx))
        if (this is ParentAttachable) addToParent(parent)
        parent.invoke(titleView, LayoutConfigurator(parent, 0))
        return parent
    }
}
