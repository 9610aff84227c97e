/*
 * Expands the AuthSdkFragment bottom sheet fully as soon as its dialog is shown.
 */
package com.yandex.passport.internal.ui.authsdk

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class BottomSheetShowListener(
    private val fragment: AuthSdkFragment
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        // The listener's own parameter is ignored and the fragment's current dialog is used
        // instead; if that dialog is null, nothing happens.
        val dialog = fragment.dialog as BottomSheetDialog?
        val behavior = if (dialog == null) {
            null
        } else {
            val view = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            // A missing design_bottom_sheet view throws here.
            BottomSheetBehavior.from(view!!)
        }
        if (behavior != null)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

}
