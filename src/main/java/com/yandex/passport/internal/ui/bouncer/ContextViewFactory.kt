/*
 * Wraps an existing View as a three-argument factory function that ignores its arguments and
 * returns that view.
 */
package com.yandex.passport.internal.ui.bouncer

import android.content.Context
import android.view.View
import kotlin.jvm.internal.Lambda

class ContextViewFactory(
    val view: View,
) : Lambda<View>(3), Function3<Context, Int, Int, View> {
    override fun invoke(ctx: Context, defStyleAttr: Int, defStyleRes: Int): View {
        return view
    }
}
