package app.constraint

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewManager
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.callbacks.ParentAttachable
import app.ui.callbacks.ParentAttachableDelegate

class ConstraintLayoutWrapper(context: ContextWrapper) : ConstraintLayout(context, null, 0, 0), ParentAttachable {

    /**
     * Attaching, layout-params creation and adding to a parent are all forwarded to this delegate.
     */
    private val delegate = ParentAttachableDelegate(context, ConstraintLayoutParamsFactory.FACTORY)

    init {
        // The delegate is initialised above this block, so it is ready when the layout attaches
        // itself.
        attachTo(this)
        val builder = ConstraintSetBuilder()
        // A logging call on an app.util.Logger2 stood here; no such class is in the project.
        // Copies the constraints currently on this layout into the builder before it is installed.
        builder.clone(this)
        setConstraintSet(builder)
    }

    override fun invoke(child: View, block: View.() -> Unit): View {
        delegate.invoke(child, block)
        // Returns the child itself so calls can be chained.
        return child
    }

    override val ctx: Context
        get() = context

    override fun generateLayoutParams(width: Int, height: Int): LayoutParams {
        // The cast relies on the delegate building params through ConstraintLayoutParamsFactory.
        return delegate.generateLayoutParams(width, height) as LayoutParams
    }

    override fun addToParent(child: View) {
        delegate.addToParent(child)
    }

    override fun attachTo(viewManager: ViewManager) {
        delegate.attachTo(viewManager)
    }
}
