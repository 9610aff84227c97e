/*
 * A click runs one presenter call picked by action: 0 continue, 1 back, 2 retry, any other value a
 * skip marked as by the user.
 */
package com.yandex.passport.internal.ui.authsdk

import android.view.View

class AuthSdkClickListener(
    private val owner: AuthSdkFragment2,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> owner.presenter.onContinue()
            1 -> owner.presenter.onBack()
            2 -> owner.presenter.onRetry()
            else -> owner.presenter.onSkip(byUser = true)
        }
    }
}
