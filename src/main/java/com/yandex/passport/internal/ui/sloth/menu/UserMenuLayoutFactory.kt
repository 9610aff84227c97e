/*
 * Hands back the view already held by builder, ignoring the context, both integer arguments and
 * marker.
 */
package com.yandex.passport.internal.ui.sloth.menu

import android.content.Context
import app.ui.callbacks.ItemHolder

class UserMenuLayoutFactory(
    private val builder: ItemHolder<*>,
    private val marker: Int,
) : (Context, Int, Int) -> Any {
    override fun invoke(ctx: Context, p2: Int, p3: Int): Any {
        return builder.view
    }
}
