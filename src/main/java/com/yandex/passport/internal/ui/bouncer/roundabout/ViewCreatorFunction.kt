package com.yandex.passport.internal.ui.bouncer.roundabout

import android.content.Context
import android.widget.TextView
import media.core.Z_2

/**
 * Explicit style values get a plain TextView; with both zero the library text view is used.
 */
object ViewCreatorFunction : (Context, Int, Int) -> TextView {
    override fun invoke(context: Context, defStyleAttr: Int, defStyleRes: Int): TextView =
        if (defStyleAttr != 0 || defStyleRes != 0) TextView(context, null, defStyleAttr, defStyleRes)
        else Z_2(context, null)
}
