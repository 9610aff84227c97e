/*
 * Builds the button that becomes the loading screen's back button; when both style arguments are
 * zero it uses the plain Button(context) constructor.
 */
package com.yandex.passport.internal.ui.bouncer.loading

import android.content.Context
import android.view.View
import android.widget.Button

object CreateViewFunction : (Context, Int, Int) -> View {
    override fun invoke(
        context: Context,
        defStyleAttr: Int,
        defStyleRes: Int
    ): View {
        return if (defStyleAttr == 0 && defStyleRes == 0) Button(context)
        else Button(context, null, defStyleAttr, defStyleRes)
    }
}
