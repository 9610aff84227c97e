/*
 * Bundles an SMS auth track with the callbacks for relogin, registration, social auth and error
 * reporting, and replaces the generated hashCode and toString with versions that also cover
 * previewsTrackId.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.internal.ui.domik.AuthBySmsTrack
import com.yandex.passport.internal.ui.domik.relogin.ReloginCallback
import home.BindingCoroutine

internal data class AuthTrackParams(
    val authTrack: AuthBySmsTrack,
    val onCanAuthorizeBySms: ReloginCallback,
    val onCanRegister: BindingCoroutine<Boolean>,
    val onSocialAuth: BindingCoroutine<Boolean>,
    val onError: reporting.StatusReporter,
) {
    /**
     * Declared in the body, so the generated equals, copy and componentN functions ignore it, and
     * with no way to assign it, it always stays null.
     */
    val previewsTrackId: String? = null

    // previewsTrackId takes part in the hash right after authTrack
    override fun hashCode(): Int {
        var result = authTrack.hashCode()
        // With previewsTrackId always null, this step only multiplies the running hash by 31 and
        // adds 0.
        result = 31 * result + (previewsTrackId?.hashCode() ?: 0)
        result = 31 * result + onCanAuthorizeBySms.hashCode()
        result = 31 * result + onCanRegister.hashCode()
        result = 31 * result + onSocialAuth.hashCode()
        result = 31 * result + onError.hashCode()
        return result
    }

    override fun toString(): String {
        return "Params(" +
                "authTrack=$authTrack" +
                ", previewsTrackId=$previewsTrackId" +
                ", onCanAuthorizeBySms=$onCanAuthorizeBySms" +
                ", onCanRegister=$onCanRegister" +
                ", onSocialAuth=$onSocialAuth" +
                ", onError=$onError" +
                ")"
    }
}
