package app.ui.callbacks

import android.view.View

/** A built piece of UI: the context it was built with and its root view. */
interface ItemHolder<out V : View> : ContextHolder {
    val view: V
}
