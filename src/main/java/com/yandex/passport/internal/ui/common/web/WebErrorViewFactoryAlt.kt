/*
 * Builds the same error layout as WebErrorViewFactory through variant 1 of LayoutInflateFunction,
 * which inflates identically. It then adds the view to the screen and returns it cast to
 * ViewGroup.
 */
package com.yandex.passport.internal.ui.common.web

import android.view.View
import android.view.ViewGroup
import com.yandex.passport.R
import kotlin.jvm.internal.Lambda
import contexts.ContextUtils

class WebErrorViewFactoryAlt(@JvmField val screen: WebViewScreen) : Lambda<ViewGroup>(0), () -> ViewGroup {

    override fun invoke(): ViewGroup {
        val inflate = LayoutInflateFunction(R.layout.passport_activity_web_view_error_layout, 1)
        val view: View = inflate(ContextUtils.wrapContext(0, screen.context), 0, 0)
        screen.addToParent(view)
        return view as ViewGroup
    }
}
