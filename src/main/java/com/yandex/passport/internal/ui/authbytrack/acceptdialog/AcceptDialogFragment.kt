/*
 * Shows a confirmation asking whether to sign in to a named account, with the name read from the
 * fragment arguments under "display_name". The accept and cancel buttons get
 * AcceptDialogClickListener with actions 0 and 1. Cancelling the dialog any other way posts the
 * same cancelEvent as the cancel button. As a result, every outcome arrives through the
 * activity-scoped AcceptDialogViewModel.
 */
package com.yandex.passport.internal.ui.authbytrack.acceptdialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.yandex.passport.R
import com.yandex.passport.internal.ui.base.TransparentBackgroundFragment

internal class AcceptDialogFragment : TransparentBackgroundFragment() {
    /**
     * Runs when the dialog itself is cancelled and posts cancelEvent just as the cancel button
     * does, but without calling dismiss.
     */
    override fun onCancel(dialog: DialogInterface) {
        val acceptDialogViewModel = ViewModelProvider(requireActivity())[AcceptDialogViewModel::class.java]
        acceptDialogViewModel.cancelEvent.setValue(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) : View {
        val layoutInflater = inflater
        val viewGroup = container
        // attachToRoot is false because the returned view is attached by the fragment machinery.
        val inflate = layoutInflater.inflate(R.layout.passport_dialog_accept_auth, viewGroup, false)
        return inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be set, since a fragment created without them throws here. A missing name
        // comes back null, and getString then formats it as "null".
        val accountName = arguments!!.getString(EXTRA_ACCOUNT_NAME)
        val view2 = view.findViewById<View>(R.id.button_accept)
        val view3 = view.findViewById<View>(R.id.button_cancel)
        val view4 = view.findViewById<View>(R.id.qr_primary_text)
        val cast2 = view2 as Button
        val cast3 = view3 as Button
        val cast4 = view4 as TextView
        cast2.setOnClickListener(AcceptDialogClickListener(this@AcceptDialogFragment, 0))
        cast3.setOnClickListener(AcceptDialogClickListener(this@AcceptDialogFragment, 1))
        cast4.text = getString(R.string.passport_enter_into_account, accountName)
    }

    companion object {
        private const val EXTRA_ACCOUNT_NAME = "display_name"

        @JvmField
        val className: String = AcceptDialogFragment::class.java.canonicalName!!
    }
}
