/*
 * Builds one account row for the roundabout list: an icon and a single-line title, created once in
 * the initializer and kept in fields, then placed side by side by createView in a horizontal
 * layout with the account background. createView reuses those two instances, so it needs the
 * initializer to have run first.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import android.app.Activity
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.yandex.passport.R
import app.ui.callbacks.ActionBase
import app.ui.callbacks.ContextHolder
import app.ui.callbacks.ParentAttachable
import layouts.LinearLayoutBuilder
import contexts.ContextUtils
import dimens.DimenUtils as Dimens
import androidx.appcompat.widget.AppCompatTextView

internal class AccountItemView(context: Activity) : ActionBase(context, 0) {
    val icon: ImageView
    val title: TextView

    init {
        // The safe cast attaches each view only when this item is a ParentAttachable; otherwise
        // that step is skipped and the view is just built.
        val iconView = ImageView(ContextUtils.wrapContext(0, context))
        (this as Any as? ParentAttachable)?.addToParent(iconView)
        iconView.setImageResource(R.drawable.passport_icon_user_unknown)
        // Each padding call passes the current values of the other sides, so the first call
        // changes only the end side and the next only the bottom.
        iconView.setPaddingRelative(
            iconView.paddingStart,
            iconView.paddingTop,
            Dimens.dp(4),
            iconView.paddingBottom
        )
        iconView.setPadding(
            iconView.paddingLeft,
            iconView.paddingTop,
            iconView.paddingRight,
            Dimens.dp(4)
        )
        icon = iconView

        val titleView = AppCompatTextView(ContextUtils.wrapContext(0, context))
        (this as Any as? ParentAttachable)?.addToParent(titleView)
        titleView.id = R.id.passport_roundabout_phonish_title
        // The float setter takes sp, so the title is 16sp.
        titleView.textSize = 16f
        titleView.setTextColor(titleView.context.getColor(R.color.passport_roundabout_text_primary))
        titleView.typeface = androidx.core.content.res.ResourcesCompat.getFont(titleView.context, 2131296267)
        titleView.setLineSpacing(Dimens.dpFloat(1), 1f)
        // Together with single-line mode, a title too long for the row is cut and ends with an
        // ellipsis.
        titleView.ellipsize = TextUtils.TruncateAt.END
        titleView.isSingleLine = true
        title = titleView
    }

    private fun LinearLayout.attachView() {
        setBackgroundResource(R.drawable.passport_roundabout_account)
    }

    /**
     * A view can have only one parent, so this adds the same icon and title each time it runs.
     */
    override fun ContextHolder.createView(): LinearLayout {
        val layout = LinearLayoutBuilder(ContextUtils.wrapContext(0, ctx))
        if (this is ParentAttachable) {
            addToParent(layout)
        }
        layout.orientation = LinearLayout.HORIZONTAL
        layout.attachView()
        layout.addView(icon, layout.generateLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        // The title takes the row's remaining width after the wrap-content icon.
        layout.addView(title, layout.generateLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        return layout
    }


}
