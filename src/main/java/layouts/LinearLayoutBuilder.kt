package layouts

import android.content.Context
import android.view.View
import android.view.ViewManager
import android.widget.LinearLayout
import app.ui.callbacks.ParentAttachable
import app.ui.callbacks.ParentAttachableDelegate

/**
 * The view toolkit's linear layout builder: the views built in its scope are added to it with linear
 * layout params (as [ParentLayout] does for a frame layout).
 */
open class LinearLayoutBuilder(context: Context) : LinearLayout(context), ParentAttachable {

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
