package layouts

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.callbacks.ContextHolder
import app.ui.callbacks.ParentAttachable
import contexts.ContextUtils

/**
 * A linear layout whose children, built beforehand, are added in order by invoking them with the
 * block that sets their layout params (wrap content unless the block says otherwise).
 */
class ContainerLayout(context: Context) : LinearLayoutBuilder(context) {
    operator fun View.invoke(block: LinearLayout.LayoutParams.() -> Unit = {}) {
        addView(this, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply(block))
    }
}

/** Builds a [ContainerLayout] in the holder's context and adds it to the holder when it collects children. */
inline fun ContextHolder.container(init: ContainerLayout.() -> Unit): ContainerLayout =
    ContainerLayout(ContextUtils.wrapContext(0, ctx)).also {
        (this as? ParentAttachable)?.addToParent(it)
        it.init()
    }

/** Centres the child horizontally in its linear layout. */
var LinearLayout.LayoutParams.centerHorizontally: Boolean
    get() = gravity and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.CENTER_HORIZONTAL
    set(value) {
        // -1 is the params' "no gravity", which has no bits to keep.
        val base = if (gravity == -1) 0 else gravity
        gravity = if (value) base or Gravity.CENTER_HORIZONTAL else base and Gravity.CENTER_HORIZONTAL.inv()
    }

/** Centres the child vertically in its linear layout. */
var LinearLayout.LayoutParams.centerVertically: Boolean
    get() = gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.CENTER_VERTICAL
    set(value) {
        val base = if (gravity == -1) 0 else gravity
        gravity = if (value) base or Gravity.CENTER_VERTICAL else base and Gravity.CENTER_VERTICAL.inv()
    }
