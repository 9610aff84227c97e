package com.yandex.passport.internal.ui.bouncer.loading

import android.view.View

/**
 * Loading screen view that exposes its root Android view.
 */
interface LoadingView : app.ui.callbacks.ItemHolder<View> {
    val rootView: View
}
