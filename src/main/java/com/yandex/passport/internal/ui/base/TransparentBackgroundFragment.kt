package com.yandex.passport.internal.ui.base

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class TransparentBackgroundFragment : BottomSheetDialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (view.resources.configuration.orientation == ORIENTATION_LANDSCAPE) {
            // Deferred with post so it runs after the view is laid out: in landscape the sheet
            // opens fully instead of at its peek height.
            view.post { (dialog as BottomSheetDialog?)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED }
        }
    }

    final override fun onStart() {
        super.onStart()
        (requireView().parent as View).setBackgroundColor(Color.TRANSPARENT)
    }
}
