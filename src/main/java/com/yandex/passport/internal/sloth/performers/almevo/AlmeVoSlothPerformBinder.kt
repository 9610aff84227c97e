/*
 * Maps each JS command method sent by the web page to the performer that runs it, acting as the
 * CommandProvider for this screen. Seven performers are injected at construction, and getPerformer
 * picks one by matching on the method. Nothing is created or changed per lookup, so calls need no
 * particular order.
 */
package com.yandex.passport.internal.sloth.performers.almevo

import com.yandex.passport.internal.sloth.performers.EulaStringsPerformer
import com.yandex.passport.internal.sloth.performers.LoginCredentialsPerformer
import com.yandex.passport.internal.sloth.performers.PhoneRegionCodePerformer
import com.yandex.passport.internal.sloth.performers.SavedExperimentsPerformer
import com.yandex.passport.internal.sloth.performers.WebAuthnAvailabilityPerformer
import com.yandex.passport.sloth.command.CommandExecutor
import com.yandex.passport.sloth.command.JsCommand
import com.yandex.passport.sloth.dependencies.CommandProvider

internal class AlmeVoSlothPerformBinder(
    private val beginChangePasswordFlow: BeginChangePasswordPerformer,
    private val setPopupSizeCommand: SetPopupSizePerformer,
    private val getPhoneRegionCode: PhoneRegionCodePerformer,
    private val requestSavedExperiments: SavedExperimentsPerformer,
    private val getCustomEulaStrings: EulaStringsPerformer,
    private val requestLoginCredentials: LoginCredentialsPerformer,
    private val webAuthNAvailabilityPerformer: WebAuthnAvailabilityPerformer,
) : CommandProvider {
    // Unsupported methods yield null: this binder has no performer for them.
    override fun getPerformer(method: JsCommand.Method): CommandExecutor<*>? {
        // Each branch returns the same injected instance on every call, not a fresh performer, so
        // one performer object serves every invocation of its method.
        return when (method) {
            JsCommand.Method.BeginChangePasswordFlow -> beginChangePasswordFlow
            JsCommand.Method.SetPopupSize -> setPopupSizeCommand
            JsCommand.Method.GetPhoneRegionCode -> getPhoneRegionCode
            JsCommand.Method.RequestSavedExperiments -> requestSavedExperiments
            JsCommand.Method.GetCustomEulaStrings -> getCustomEulaStrings
            JsCommand.Method.RequestLoginCredentials -> requestLoginCredentials
            JsCommand.Method.WebAuthNAvailability -> webAuthNAvailabilityPerformer
            else -> null
        }
    }
}
