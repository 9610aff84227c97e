/*
 * Handles the phone number hint result for a PhoneNumberFragment and hides the field's error after
 * each text change. A returned number is written into the errorText field and the next step is
 * triggered. In compact mode, the keyboard is then shown for that field.
 */
package com.yandex.passport.internal.ui.domik.common

import android.text.Editable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.auth.api.identity.Identity
import com.yandex.passport.internal.ui.base.PassportBaseFragment
import com.yandex.passport.legacy.task.TaskCallback
import app.logging.PassportLog

class PhoneHintCallbacks(
    private val fragment: PhoneNumberFragment
) : ActivityResultCallback<ActivityResult>, TaskCallback<Editable> {

    override fun afterTextChanged(editable: Editable) {
        fragment.hideError()
    }

    override fun onActivityResult(result: ActivityResult) {
        try {
            // Throws when the intent yields no number. The failure is only logged, and the field
            // is left unchanged.
            val phone = Identity.getSignInClient(fragment.requireContext()).getPhoneNumberFromIntent(result.data)
            fragment.errorText().setText(phone)
            fragment.nextButton()
            if (fragment.isCompact) {
                PassportBaseFragment.showKeyboardFor(fragment.errorText(), fragment.messageText)
            }
        } catch (e: Exception) {
            if (PassportLog.logger.isEnabled()) {
                PassportLog.log(4, null, "Phone Number Hint launcher failed", e)
            }
        }
    }
}
