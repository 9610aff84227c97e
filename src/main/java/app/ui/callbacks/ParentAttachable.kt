package app.ui.callbacks

import android.view.View

/** A view builder that puts each view it builds into a parent of its own. */
interface ParentAttachable {
    fun addToParent(view: View)
}
