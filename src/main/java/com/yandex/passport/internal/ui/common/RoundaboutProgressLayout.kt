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
import com.yandex.passport.api.AppContext
import com.yandex.passport.api.BackgroundResource
import com.yandex.passport.common.ui.CommonProgressBarFactory
import com.yandex.passport.internal.properties.ProgressProperties
import com.yandex.passport.internal.ui.challenge.ChallengeConstraintsAction

/**
 * Full-screen layout that centers a progress view on the roundabout background.
 */
class RoundaboutProgressLayout(
    activity: Activity,
    val progressProperties: ProgressProperties
) : ActionBase(activity, 0) {

    /**
     * The progress view is built once with the layout, so every call to getView reuses the same
     * instance.
     */
    val progressView = CommonProgressBarFactory.createProgressView(this, activity, progressProperties, true, 1.0f, false)
    val passportTheme: com.yandex.passport.api.AppContext = progressProperties.theme.appContext()

    override fun getView(source: ContextHolder): View {
        val ctx = ContextUtils.wrapContext(0, source.ctx)
        val layout = RoundaboutLayout(ctx)

        // Only holders that can host a child get the layout attached, and this happens before it
        // is configured.
        if (source is ParentAttachable) {
            source.addToParent(layout)
        }
        layout.orientation = LinearLayout.VERTICAL

        // A resource background wins, and any other background kind falls back to the roundabout
        // colour.
        when (val bg = progressProperties.background) {
            is BackgroundResource -> layout.setBackgroundResource(bg.resId)
            else -> ViewExtensions.setBackgroundColorResource(layout, R.color.passport_roundabout_background)
        }

        layout.gravity = Gravity.CENTER

        // The progress view goes in with constraint mode 1, and the gravity set above centres it.
        layout.invoke(progressView, ChallengeConstraintsAction(1, layout, this))

        return layout
    }
}
