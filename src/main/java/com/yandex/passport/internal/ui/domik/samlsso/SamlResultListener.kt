/*
 * Reacts to single-shot events for the SAML SSO fragment, where kind is fixed at construction and
 * chooses how each event is read. Kind 0 treats the event as an activity launch request and starts
 * that activity for a result. Any other kind treats it as an auth result, which either loads a
 * redirect in the webview or logs the failure reason and goes back.
 */
package com.yandex.passport.internal.ui.domik.samlsso

import com.yandex.passport.internal.ui.base.ActivityLaunchInfo
import com.yandex.passport.internal.ui.util.SingleEventObserver
import app.logging.PassportLog

class SamlResultListener(
    val owner: SamlSsoFragment,
    val kind: Int
) : SingleEventObserver {

    override fun accept(event: Any) {
        when (kind) {
            0 -> {
                // The event type must match kind, or these casts throw.
                val ali = event as ActivityLaunchInfo
                owner.startActivityForResult(ali.createIntent(owner.requireContext()), ali.requestCode)
            }

            else -> {
                when (val au = event as AuthResult) {
                    is AuthRedirect -> owner.webview.loadUrl(au.uri.toString())
                    is AuthFailure -> {
                        if (PassportLog.logger.isEnabled()) {
                            PassportLog.log(5, null, 8, au.reason)
                        }
                        owner.requireActivity().onBackPressed()
                    }
                }
            }
        }
    }
}
