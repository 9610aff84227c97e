package com.yandex.passport.internal.ui.router

import android.content.Context
import android.graphics.Color
import app.ui.callbacks.ActionBase
import app.ui.callbacks.ContextHolder
import app.ui.callbacks.ParentAttachable
import contexts.ContextUtils.wrapContext as withTheme
import views.ParentLayout

class ConstraintClickListener(context: Context, mode: Int) : ActionBase<ParentLayout>(context, mode) {
    override fun createView(ctx: ContextHolder): ParentLayout {
        // Builds the view with the theme applied to the holder's context, not the raw context.
        val context = withTheme(0, ctx.ctx)
        return ParentLayout(context).apply {
            // Attaches to a parent only when the holder supports it; otherwise the caller must
            // attach the returned layout.
            if (ctx is ParentAttachable) {
                ctx.addToParent(this)
            }
            // Transparent so the layout draws nothing over what lies beneath.
            setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
