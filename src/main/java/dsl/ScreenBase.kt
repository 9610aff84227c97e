package dsl

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.constraint.AbstractConstraintView
import app.constraint.ConstraintSetBuilder
import app.constraint.ViewConstraintScope
import app.ui.callbacks.ItemHolder

/** The constraint set a screen's constraints are built in. */
typealias ScreenBuilder = ConstraintSetBuilder

/** What a slab shows: a view holder. */
typealias Ui = ItemHolder<*>

/**
 * A screen laid out in a constraint layout: its views are built in its scope, [applyConstraints]
 * places them and [setupLayout] sets up the layout itself.
 */
abstract class ScreenBase(activity: Activity) : AbstractConstraintView(activity) {

    val context: Context
        get() = ctx

    abstract fun ScreenBuilder.applyConstraints()

    open fun ConstraintLayout.setupLayout() {}

    fun ScreenBuilder.constrain(view: View, block: ViewConstraintScope.() -> Unit) = constrainView(view, block)

    final override fun ConstraintSetBuilder.buildConstraints() = applyConstraints()

    final override fun applyConstraints(layout: ConstraintLayout) = layout.setupLayout()
}
