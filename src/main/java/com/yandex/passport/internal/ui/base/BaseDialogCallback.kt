package com.yandex.passport.internal.ui.base

import android.view.View
import com.yandex.passport.internal.ui.bouncer.model.BouncerEffectImpl
import com.yandex.passport.internal.ui.bouncer.roundabout.BouncerRoundaboutController

class BaseDialogCallback(
    val kind: Int,
    val target: Any
) : p8.a_2() {

    override fun b(bottomSheet: View) {
    }

    // 4 and 5 are the collapsed and hidden bottom sheet states
    override fun c(bottomSheet: View, state: Int) {
        when (kind) {
            0 -> if (state == 4 || state == 5) {
                val self = target as TransparentBackgroundFragment
                // Assumes the dialog is already present when the sheet collapses or hides.
                self.onCancel(self.z0!!)
            }
            1 -> if (state == 4 || state == 5) {
                (target as BouncerRoundaboutController).wishSource.send(BouncerEffectImpl.cancel)
            }
            else -> if (state == 5) {
                (target as p8.d_2).cancel()
            }
        }
    }
}
