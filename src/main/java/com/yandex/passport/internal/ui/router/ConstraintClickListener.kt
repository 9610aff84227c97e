/*
 * Builds the view for this ActionBase: a transparent ParentLayout on a context wrapped by
 * withTheme with 0. The layout is attached to the holder only when the holder is a
 * ParentAttachable.
 */
package com.yandex.passport.internal.ui.router

import android.content.Context
import android.graphics.Color
import app.ui.callbacks.ActionBase
import app.ui.callbacks.ContextHolder
import app.ui.callbacks.ParentAttachable
import contexts.ContextUtils.wrapContext as withTheme
import layouts.ParentLayout

class ConstraintClickListener(context: Context, mode: Int) : ActionBase(context, mode) {
    override fun ContextHolder.createView(): ParentLayout {
        val context = withTheme(0, ctx)
        return ParentLayout(context).apply {
            // Holders that are not ParentAttachable still get the layout back, just unattached.
            if (this@createView is ParentAttachable) {
                this@createView.addToParent(this)
            }
            setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
