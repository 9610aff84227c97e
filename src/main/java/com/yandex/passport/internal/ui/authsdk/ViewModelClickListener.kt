/*
 * Forwards a click to one of three view-model handlers chosen by action: 0 closes, 1 retries, and
 * any other value asks for help.
 */
package com.yandex.passport.internal.ui.authsdk

import android.view.View

class ViewModelClickListener(val fragment: AuthSdkFragment, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> fragment.viewModel.onCloseClick()
            1 -> fragment.viewModel.onRetryClick()
            else -> fragment.viewModel.onHelpClick()
        }
    }
}
