/*
 * Handles the accept and cancel buttons of AcceptDialogFragment. It reports the choice through an
 * AcceptDialogViewModel scoped to the host activity and then dismisses the dialog.
 */
package com.yandex.passport.internal.ui.authbytrack.acceptdialog

import android.view.View
import androidx.lifecycle.ViewModelProvider

internal class AcceptDialogClickListener(
    private val dialog: AcceptDialogFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // The view model is taken from the activity, not the fragment, so it outlives the
                // dismissal.
                val acceptDialogViewModel = ViewModelProvider(dialog.requireActivity())[AcceptDialogViewModel::class.java]
                acceptDialogViewModel.acceptEvent.setValue(true)
                dialog.dismiss()
            }
            else -> {
                // Any action other than 0 is treated as cancel.
                val acceptDialogViewModel = ViewModelProvider(dialog.requireActivity())[AcceptDialogViewModel::class.java]
                acceptDialogViewModel.cancelEvent.setValue(true)
                dialog.dismiss()
            }
        }
    }
}
