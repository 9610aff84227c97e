/*
 * Binds a LinearLoadingView: the same object serves as the base binder's target view and as its
 * item holder.
 */
package com.yandex.passport.internal.ui.bouncer.loading

import app.ui.callbacks.ItemHolder
import com.yandex.passport.internal.ui.bouncer.WishDispatcher

class LinearLoadingBinder(
    val ui: LinearLoadingView,
    wishSource: WishDispatcher,
) : LoadingBinder(wishSource = wishSource) {
    override val targetView: LoadingView
        get() = ui

    override fun getUi(): ItemHolder<*> = ui
}
