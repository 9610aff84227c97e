package com.yandex.passport.internal.ui.base

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.graphics.Color
import android.os.Bundle
import android.view.View

open class TransparentBackgroundFragment : p8.e_2() {

    override fun U(view: View, savedInstanceState: Bundle?) {
        if (view.resources.configuration.orientation == ORIENTATION_LANDSCAPE) {
            // Deferred with post so it runs after the view is laid out.
            view.post(C3.a_2(26, this))
        }
    }

    final override fun D() {
        E = true
        (G!!.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }
}
