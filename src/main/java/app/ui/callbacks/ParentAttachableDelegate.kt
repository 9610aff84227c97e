package app.ui.callbacks

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager

/**
 * The shared body of a [ParentAttachable]: layout params come from the given factory, and children
 * go to the parent named by attachTo (a child that has params keeps them; one without gets
 * wrap-content params).
 */
class ParentAttachableDelegate(
    override val ctx: Context,
    private val layoutParamsFactory: (Int, Int) -> ViewGroup.LayoutParams,
) : ParentAttachable {

    private var parent: ViewManager? = null

    override fun invoke(child: View, block: View.() -> Unit): View {
        child.block()
        return child
    }

    override fun generateLayoutParams(width: Int, height: Int): ViewGroup.LayoutParams =
        layoutParamsFactory(width, height)

    override fun addToParent(child: View) {
        val params = child.layoutParams
            ?: generateLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        checkNotNull(parent) { "attachTo was not called" }.addView(child, params)
    }

    override fun attachTo(viewManager: ViewManager) {
        parent = viewManager
    }
}
