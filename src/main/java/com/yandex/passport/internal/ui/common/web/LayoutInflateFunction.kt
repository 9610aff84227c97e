/*
 * Inflates the layout given by layoutRes through the context's layout inflater and returns the
 * root view; the two style arguments are ignored.
 */
package com.yandex.passport.internal.ui.common.web

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import kotlin.jvm.internal.Lambda

class LayoutInflateFunction(
    @JvmField val layoutRes: Int,
    @JvmField val variant: Int
) : Lambda<View>(3), (Context, Int, Int) -> View {

    override fun invoke(ctx: Context, styleAttr: Int, styleRes: Int): View {
        // Both variants inflate the same layout without a parent.
        when (variant) {
            0 -> {
                // A null root with attachToRoot false means no parent LayoutParams are generated
                // for the root, so the caller must add the view to a parent itself.
                val inflater = ctx.getSystemService("layout_inflater") as LayoutInflater
                return inflater.inflate(layoutRes, null, false) as View
            }
            else -> {
                val inflater = ctx.getSystemService("layout_inflater") as LayoutInflater
                return inflater.inflate(layoutRes, null, false) as View
            }
        }
    }
}
