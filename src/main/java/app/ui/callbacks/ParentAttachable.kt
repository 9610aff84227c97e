package app.ui.callbacks

import android.view.View
import android.view.ViewGroup
import android.view.ViewManager

/**
 * A view builder that adds the views it builds to a parent: attachTo names the parent, addToParent
 * adds a child with the layout params the builder makes, invoke configures a child in place.
 */
interface ParentAttachable : ContextHolder {
    fun invoke(child: View, block: View.() -> Unit): View

    fun generateLayoutParams(width: Int, height: Int): ViewGroup.LayoutParams

    fun addToParent(child: View)

    fun attachTo(viewManager: ViewManager)
}
