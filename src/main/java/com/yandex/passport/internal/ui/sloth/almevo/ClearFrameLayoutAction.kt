/*
 * A FrameLayout action that accepts the layout and leaves it unchanged.
 */
package com.yandex.passport.internal.ui.sloth.almevo

import android.widget.FrameLayout

internal object ClearFrameLayoutAction : Function1<FrameLayout, Unit> {
    override fun invoke(it: FrameLayout) {
        // No-op configuration
    }
}
