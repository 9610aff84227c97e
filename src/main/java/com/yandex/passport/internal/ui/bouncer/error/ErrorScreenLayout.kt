package com.yandex.passport.internal.ui.bouncer.error

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.passport.R
import constraintdsl.ActivityLayout
import constraintdsl.LayoutScope
import contexts.ContextUtils
import dimens.DimenUtils
import includes.IncludeViewFactory
import lambdas.ContainerConstraints
import app.core4.ViewExtensions

class ErrorScreenLayout(
    activity: Activity,
    val detailsLayout: ErrorSlabView,
    val messageLayout: ErrorMessageLayout
) : ActivityLayout(activity) {
    /** [container] -> [messageLayout] */
    val container: LinearLayout

    /** [rootLayout] -> [detailsLayout] */
    val rootLayout: ConstraintLayout

    init {
        // Assigning container and rootLayout in init lets constraints() use them; these includes
        // must run first.
        val messageFactory = IncludeViewFactory(10, messageLayout)
        val wrapper = contextWrapper
        val view = messageFactory.invoke(ContextUtils.wrapContext(0, wrapper), 0, 0) as View
        addToParent(view)
        // The cast assumes the included message layout is a LinearLayout; ErrorMessageLayout
        // builds an ErrorLinearLayout.
        container = view as LinearLayout

        val view1 = IncludeViewFactory(11, detailsLayout)
            .invoke(ContextUtils.wrapContext(0, contextWrapper), 0, 0) as View
        addToParent(view1)
        rootLayout = view1 as ConstraintLayout
    }

    override fun LayoutScope.constraints() {
        // Both children must already be added, which init does before constraints run.
        attach(rootLayout, RootLayoutConstraints(1, this))
        attach(container, ContainerConstraints(25, this, this@ErrorScreenLayout))
    }

    override fun ConstraintLayout.configureRoot() {
        ViewExtensions.setBackgroundColorRes(this, R.color.passport_error_slab_background)

        // 20 dp on left and right only; top and bottom padding stay as they were.
        val horizontalPadding = DimenUtils.dp(20)
        setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)

        id = R.id.passport_zero_page
    }
}
