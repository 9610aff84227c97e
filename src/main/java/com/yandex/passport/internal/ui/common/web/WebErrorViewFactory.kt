/*
 * Inflates the web view error layout through variant 0 of LayoutInflateFunction and adds it to the
 * given screen. It returns the view cast to ViewGroup, which throws if the layout root is not one.
 */
package com.yandex.passport.internal.ui.common.web

import android.view.View
import android.view.ViewGroup
import com.yandex.passport.R
import kotlin.jvm.internal.Lambda
import contexts.ContextUtils

class WebErrorViewFactory(@JvmField val screen: WebViewScreen) : Lambda<ViewGroup>(0), () -> ViewGroup {

    override fun invoke(): ViewGroup {
        val inflate = LayoutInflateFunction(R.layout.passport_activity_web_view_error_layout, 0)
        val view: View = inflate(ContextUtils.wrapContext(0, screen.context), 0, 0)
        screen.addToParent(view)
        return view as ViewGroup
    }
}
