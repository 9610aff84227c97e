package com.yandex.passport.internal.sloth.performers.almevo

import com.yandex.passport.internal.sloth.performers.EulaStringsPerformer
import com.yandex.passport.internal.sloth.performers.LoginCredentialsPerformer
import com.yandex.passport.internal.sloth.performers.PhoneRegionCodePerformer
import com.yandex.passport.internal.sloth.performers.SavedExperimentsPerformer
import com.yandex.passport.internal.sloth.performers.WebAuthnAvailabilityPerformer
import com.yandex.passport.sloth.command.ExternalMethod
import com.yandex.passport.sloth.command.JsExternalCommandPerformer
import com.yandex.passport.sloth.dependencies.CommandProvider

/**
 * Routes web card commands to their performers; only the seven methods listed here are served.
 */
internal class AlmeVoSlothPerformBinder(
    private val beginChangePasswordFlow: BeginChangePasswordPerformer,
    private val setPopupSizeCommand: SetPopupSizePerformer,
    private val getPhoneRegionCode: PhoneRegionCodePerformer,
    private val requestSavedExperiments: SavedExperimentsPerformer,
    private val getCustomEulaStrings: EulaStringsPerformer,
    private val requestLoginCredentials: LoginCredentialsPerformer,
    private val webAuthNAvailabilityPerformer: WebAuthnAvailabilityPerformer,
) : CommandProvider {
    // Unsupported methods yield null, which fails the cast below.
    override fun <D> getPerformerForCommand(method: ExternalMethod): JsExternalCommandPerformer<D> {
        // Each branch returns a performer typed for its own argument type, so the unchecked cast
        // to D is correct only when the caller asks for the matching type.
        return when (method) {
            ExternalMethod.EXTERNAL_UI_METHOD_BEGIN_CHANGE_PASSWORD_FLOW -> beginChangePasswordFlow
            ExternalMethod.EXTERNAL_UI_METHOD_SET_POPUP_SIZE -> setPopupSizeCommand
            ExternalMethod.EXTERNAL_UI_METHOD_GET_PHONE_REGION_CODE -> getPhoneRegionCode
            ExternalMethod.EXTERNAL_UI_METHOD_REQUEST_SAVED_EXPERIMENTS -> requestSavedExperiments
            ExternalMethod.EXTERNAL_UI_METHOD_GET_CUSTOM_EULA_STRINGS -> getCustomEulaStrings
            ExternalMethod.EXTERNAL_UI_METHOD_REQUEST_LOGIN_CREDENTIALS -> requestLoginCredentials
            ExternalMethod.EXTERNAL_UI_METHOD_GET_WEBAUTHN_AVAILABILITY -> webAuthNAvailabilityPerformer
            else -> null
        } as JsExternalCommandPerformer<D>
    }
}
