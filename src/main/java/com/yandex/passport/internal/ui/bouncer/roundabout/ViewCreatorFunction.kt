/*
 * Creates a TextView for a context and style pair: a plain TextView when either style argument is
 * nonzero, otherwise an AppCompatTextView with no attributes.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

object ViewCreatorFunction : (Context, Int, Int) -> TextView {
    override fun invoke(context: Context, defStyleAttr: Int, defStyleRes: Int): TextView =
        if (defStyleAttr != 0 || defStyleRes != 0) TextView(context, null, defStyleAttr, defStyleRes)
        else AppCompatTextView(context, null)
}
