/*
 * A bottom-sheet callback whose reaction to state changes depends on kind. Kinds 0 and 1 treat
 * collapsing or hiding as a cancel, calling the fragment's onCancel or sending the bouncer's
 * cancel wish. Any other kind cancels the dialog only when the sheet is hidden. Slide offsets are
 * ignored.
 */
package com.yandex.passport.internal.ui.base

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.yandex.passport.internal.ui.bouncer.model.BouncerEffectImpl
import com.yandex.passport.internal.ui.bouncer.roundabout.BouncerRoundaboutController

class BaseDialogCallback(
    val kind: Int,
    val target: Any
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    // 4 and 5 are the collapsed and hidden bottom sheet states
    override fun onStateChanged(bottomSheet: View, state: Int) {
        when (kind) {
            0 -> if (state == 4 || state == 5) {
                val self = target as TransparentBackgroundFragment
                // dialog!! throws if the fragment has no dialog when the state changes.
                self.onCancel(self.dialog!!)
            }
            1 -> if (state == 4 || state == 5) {
                (target as BouncerRoundaboutController).wishSource.sendWish(BouncerEffectImpl.cancel)
            }
            else -> if (state == 5) {
                (target as BottomSheetDialog).cancel()
            }
        }
    }
}
