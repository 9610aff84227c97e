package com.yandex.passport.internal.ui.common

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import contexts.ContextUtils
import app.core4.ViewExtensions
import app.ui.callbacks.ActionBase
import app.ui.callbacks.ContextHolder
import app.ui.callbacks.ParentAttachable
import widgets.RoundaboutLayout
import com.yandex.passport.R
import com.yandex.passport.api.AccountData
import com.yandex.passport.api.ResourceSocialInfo
import com.yandex.passport.common.ui.CommonProgressBarFactory
import com.yandex.passport.internal.properties.ProgressProperties

/**
 * Full-screen layout that centers a progress view on the roundabout background.
 */
class RoundaboutProgressLayout(
    activity: Activity,
    val progressProperties: ProgressProperties
) : ActionBase(activity, 0) {

    /**
     * The progress view is built once with the layout, so every call to createView reuses the same
     * instance.
     */
    val progressView = CommonProgressBarFactory.createProgressView(this, activity, progressProperties, true, 1.0f, false)
    val passportTheme: AccountData = progressProperties.accountData

    override fun ContextHolder.createView(): View {
        val source = this
        val layout = RoundaboutLayout(ContextUtils.wrapContext(0, source.ctx))

        // Only holders that can host a child get the layout attached, and this happens before it
        // is configured.
        if (source is ParentAttachable) {
            source.addToParent(layout)
        }
        layout.orientation = LinearLayout.VERTICAL

        // A resource background wins, and any other background kind falls back to the roundabout
        // colour.
        when (val bg = progressProperties.socialInfo) {
            is ResourceSocialInfo -> layout.setBackgroundResource(bg.resId)
            else -> ViewExtensions.setBackgroundColorResource(layout, R.color.passport_roundabout_background)
        }

        layout.gravity = Gravity.CENTER

        // The progress view goes in at its own size, and the gravity set above centres it.
        layout.invoke(progressView) { layoutParams = layout.generateLayoutParams(-2, -2) }

        return layout
    }
}
