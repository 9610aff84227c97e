package com.yandex.passport.internal.ui.challenge

import android.app.Activity
import android.view.View
import app.ui.callbacks.ActionBase
import app.ui.callbacks.ContextHolder
import app.ui.callbacks.ParentAttachable
import contexts.ContextUtils
import layouts.ParentLayout

/**
 * The challenge screens' root: a frame the screen's loader and web view slab are shown in.
 */
class ChallengeUi(activity: Activity) : ActionBase(activity, 0) {

    override fun ContextHolder.createView(): View {
        val root = ParentLayout(ContextUtils.wrapContext(0, ctx))
        (this as? ParentAttachable)?.addToParent(root)
        return root
    }
}
