/*
 * Puts a progress view built from progressProperties into a transparent ParentLayout for the given
 * activity. The progress view is created once, when the wrapper is constructed. createView places
 * that same instance into the layout it builds.
 */
package com.yandex.passport.internal.ui.router

import android.graphics.Color
import android.view.View
import com.yandex.passport.common.ui.CommonProgressBarFactory
import com.yandex.passport.internal.properties.ProgressProperties
import com.yandex.passport.internal.ui.challenge.ChallengeConstraintsAction
import app.ui.callbacks.ActionBase
import app.ui.callbacks.ContextHolder
import app.ui.callbacks.ParentAttachable
import layouts.ParentLayout
import contexts.ContextUtils

/**
 * Layout holding the passport progress view for [LoginRouterActivity].
 */
class RouterProgressWrapper(
    activity: LoginRouterActivity,
    val progressProperties: ProgressProperties,
    withSnow: Boolean
) : ActionBase(activity, 0) {
    /**
     * This is built eagerly in the constructor, before createView runs, with this wrapper passed
     * in as the first argument.
     */
    val view =
        CommonProgressBarFactory.createProgressView(this, activity, progressProperties, withSnow, 0f, false)
    val progressStyle = progressProperties.userInfo

    override fun ContextHolder.createView(): View {
        val layout = ParentLayout(ContextUtils.wrapContext(0, ctx))
        // The layout is attached to a parent only when the receiver implements ParentAttachable.
        if (this is ParentAttachable) addToParent(layout)
        // The layout is transparent, so whatever lies behind it shows around the progress view.
        layout.setBackgroundColor(Color.TRANSPARENT)
        layout.invoke(view, ChallengeConstraintsAction(2, layout, this@RouterProgressWrapper))
        return layout
    }
}
