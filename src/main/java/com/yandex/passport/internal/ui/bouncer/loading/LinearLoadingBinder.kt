package com.yandex.passport.internal.ui.bouncer.loading

import com.yandex.passport.internal.ui.bouncer.WishDispatcher

/**
 * Binder for LinearLoadingView.
 */
class LinearLoadingBinder(
    override val ui: LinearLoadingView,
    wishSource: WishDispatcher,
) : LoadingBinder(wishSource = wishSource) {
    override val targetView: LoadingView
        get() = ui
}
