package slab

import android.os.Bundle
import app.ui.callbacks.ItemHolder
import dsl.Ui
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * A slab: a piece of screen that follows its activity's lifecycle and is bound to a state.
 * Subclasses name their holder and their bind hook in several forms; the base declares each one.
 * [bind] hands the state to the compiled-form hooks in turn ([onBind], [render], [applyState],
 * [bindState]), so the one a subclass overrides gets it.
 */
abstract class ItemViewBase<T> {

    open fun getItemHolder(): ItemHolder<*> = itemHolder()

    open fun itemHolder(): ItemHolder<*> = getUi()

    open fun getUi(): ItemHolder<*> = getHolder()

    open fun getHolder(): Ui = throw IllegalStateException("${javaClass.name} names no holder")

    open fun onCreate(savedInstanceState: Bundle?) {}

    open fun onSaveInstanceState(outState: Bundle) {}

    open fun onResume() {}

    /** Called each time a slot starts showing this slab. */
    open fun onAttach() {}

    open fun onPause() {}

    open fun onStop() {}

    open fun onDestroy() {}

    open fun onRecycle() {}

    open fun showErrorSlab() {}

    @Suppress("UNCHECKED_CAST")
    open suspend fun bind(key: Any) {
        suspendCoroutineUninterceptedOrReturn<Any?> { onBind(key as T, it) }
    }

    open fun onBind(model: T, callback: ContinuationCallback): Any = render(model, callback)

    open fun render(wish: Any?, callback: ContinuationCallback): Any = applyState(wish, callback) ?: Unit

    open fun applyState(value: Any?, d0: ContinuationCallback): Any? = bindState(value ?: Unit, d0)

    open fun bindState(state: Any, subscope: Subscope): Any = Unit
}
