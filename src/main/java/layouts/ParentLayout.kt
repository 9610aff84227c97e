package layouts

import android.content.Context
import android.view.View
import android.view.ViewManager
import android.widget.FrameLayout
import app.ui.callbacks.ParentAttachable
import app.ui.callbacks.ParentAttachableDelegate

/**
 * The view toolkit's frame layout builder: the views built in its scope are added to it with frame
 * layout params (as app.constraint.ConstraintLayoutWrapper does for a constraint layout).
 */
open class ParentLayout(context: Context) : FrameLayout(context), ParentAttachable {

    private val delegate = ParentAttachableDelegate(context) { width, height -> LayoutParams(width, height) }

    init {
        attachTo(this)
    }

    override val ctx: Context
        get() = context

    override fun invoke(child: View, block: View.() -> Unit): View = delegate.invoke(child, block)

    override fun generateLayoutParams(width: Int, height: Int): LayoutParams =
        delegate.generateLayoutParams(width, height) as LayoutParams

    override fun addToParent(child: View) {
        delegate.addToParent(child)
    }

    override fun attachTo(viewManager: ViewManager) {
        delegate.attachTo(viewManager)
    }
}
