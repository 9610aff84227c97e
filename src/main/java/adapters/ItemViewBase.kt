package adapters

import android.view.View
import android.view.ViewGroup
import app.ui.callbacks.ItemHolder

/**
 * One row kind of a list: the holder builds the row's view once per instance, [createLayoutParams]
 * gives the params the row is added with, and [bind] fills the row with an item of type [T].
 */
abstract class ItemViewBase<T, V : View> {

    abstract fun itemHolder(): ItemHolder<V>

    open fun createLayoutParams(view: V): ViewGroup.LayoutParams =
        view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    abstract suspend fun bind(item: T)
}
