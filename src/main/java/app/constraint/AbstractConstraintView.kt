package app.constraint

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.callbacks.ItemHolder
import app.ui.callbacks.ParentAttachable

abstract class AbstractConstraintView(ctx: ContextWrapper) : ItemHolder<ConstraintLayout>, ParentAttachable {
    
    private val context: ContextWrapper = ctx
    
    /**
     * Created eagerly. Child operations go straight to it and do not trigger the lazy constraint
     * setup.
     */
    private val layout = ConstraintLayoutWrapper(ctx)
    
    /**
     * Runs once, on the first access to view. Children added afterwards are not covered by these
     * constraints.
     */
    private val layoutLazy = lazy {
        // The hook runs before cloning, so any setup it does is included in the clone.
        applyConstraints(layout)
        // A constraint set names views by id: children added without one get a generated id.
        for (i in 0 until layout.childCount) layout.getChildAt(i).let { if (it.id == View.NO_ID) it.id = View.generateViewId() }
        val builder = ConstraintSetBuilder()
        // Clone captures the current constraints, the DSL then adjusts them, and applyTo writes
        // them back.
        builder.clone(layout)
        builder.buildConstraints()
        builder.applyTo(layout)
        layout
    }
    
    override val view: ConstraintLayout
        get() = layoutLazy.value
    
    /**
     * Defines the constraints between the child views with the ConstraintSetBuilder DSL.
     */
    abstract fun ConstraintSetBuilder.buildConstraints()
    
    /**
     * Hook for further setup of the ConstraintLayout; does nothing by default.
     */
    open fun applyConstraints(layout: ConstraintLayout) {
    }
    
    override fun invoke(child: View, block: View.() -> Unit): View {
        layout.invoke(child, block)
        return child
    }
    
    override val ctx: Context
        get() = context
    
    override fun generateLayoutParams(width: Int, height: Int): ViewGroup.LayoutParams {
        return layout.generateLayoutParams(width, height)
    }
    
    override fun addToParent(child: View) {
        layout.addToParent(child)
    }
    
    override fun attachTo(viewManager: ViewManager) {
        layout.attachTo(viewManager)
    }
}
