package com.yandex.passport.internal.ui.bouncer.error

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.passport.R
import androidx.constraintlayout.widget.ConstraintSet
import app.constraint.ConstraintKind
import app.constraint.ViewConstraintScope
import dsl.ScreenBase
import app.constraint.ConstraintSetBuilder as LayoutScope
import contexts.ContextUtils
import dimens.DimenUtils
import includes.IncludeViewFactory

class ErrorScreenLayout(
    activity: Activity,
    val detailsLayout: ErrorSlabView,
    val messageLayout: ErrorMessageLayout
) : ScreenBase(activity) {
    /** [container] -> [messageLayout] */
    val container: LinearLayout

    /** [rootLayout] -> [detailsLayout] */
    val rootLayout: ConstraintLayout

    init {
        // Assigning container and rootLayout in init lets applyConstraints() use them; these includes
        // must run first.
        val messageFactory = IncludeViewFactory(10, messageLayout)
        val wrapper = ctx
        val view = messageFactory.invoke(ContextUtils.wrapContext(0, wrapper), 0, 0) as View
        addToParent(view)
        // The cast assumes the included message layout is a LinearLayout; ErrorMessageLayout
        // builds a LinearLayoutBuilder.
        container = view as LinearLayout

        val view1 = IncludeViewFactory(11, detailsLayout)
            .invoke(ContextUtils.wrapContext(0, ctx), 0, 0) as View
        addToParent(view1)
        rootLayout = view1 as ConstraintLayout
    }

    override fun LayoutScope.applyConstraints() {
        // Both children must already be added, which init does before constraints run.
        constrain(rootLayout, ErrorSlabConstraints(this).detailsLayout)
        constrain(container, containerConstraints(this))
    }

    override fun ConstraintLayout.setupLayout() {
        setBackgroundColor(resources.getColor(R.color.passport_error_slab_background, null))

        // 20 dp on left and right only; top and bottom padding stay as they were.
        val horizontalPadding = DimenUtils.dp(20)
        setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)

        id = R.id.passport_zero_page
    }

    /**
     * The message container spans the width and sits between the parent's top and the top of
     * [rootLayout], wrapping its height.
     */
    private fun containerConstraints(constraints: LayoutScope): ViewConstraintScope.() -> Unit = {
        width(ConstraintSet.MATCH_CONSTRAINT)
        height(ConstraintSet.WRAP_CONTENT)
        constraints.connectAll(
            (ConstraintKind.TOP to ConstraintKind.TOP) of ConstraintSet.PARENT_ID,
            (ConstraintKind.BOTTOM to ConstraintKind.TOP) of rootLayout,
            (ConstraintKind.START to ConstraintKind.START) of ConstraintSet.PARENT_ID,
            (ConstraintKind.END to ConstraintKind.END) of ConstraintSet.PARENT_ID
        )
    }
}
