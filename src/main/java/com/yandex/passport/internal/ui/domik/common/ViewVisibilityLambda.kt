/*
 * Applies a value to a PhoneNumberFragment by id. Id 0 takes a Boolean and switches between the
 * logo and the header and legal views. Any other id launches a PendingIntent.
 */
package com.yandex.passport.internal.ui.domik.common

import android.app.PendingIntent
import android.view.View
import androidx.activity.result.IntentSenderRequest

class ViewVisibilityLambda(
    private val fragment: PhoneNumberFragment,
    private val id: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (id) {
            0 -> {
                // Example: state false, in a non-compact fragment with the logo enabled, shows the
                // logo. State true always shows the header views and the legal text.
                val state = value as Boolean
                // When the logo is shown, the header views and the legal text are hidden.
                val showLogo = !state && !fragment.isCompact && fragment.isLogoEnabled
                fragment.imageLogo.visibility = if (showLogo) View.VISIBLE else View.GONE
                fragment.headerView?.visibility = if (showLogo) View.GONE else View.VISIBLE
                fragment.subHeaderView?.visibility = if (showLogo) View.GONE else View.VISIBLE
                fragment.textLegal.visibility = if (showLogo) View.GONE else View.VISIBLE
            }
            else -> {
                // A value of any other type throws ClassCastException before anything is launched.
                val result = value as PendingIntent
                fragment.intentSenderLauncher.launch(IntentSenderRequest.Builder(result).build())
            }
        }
    }
}
