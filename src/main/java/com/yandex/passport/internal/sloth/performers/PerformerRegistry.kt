/*
 * Resolves each JavaScript command method to the performer that carries it out, with every
 * performer injected through the constructor. Each of the thirteen constructor performers backs
 * exactly one method in getPerformer, and any method not listed gets null.
 */
package com.yandex.passport.internal.sloth.performers

import com.yandex.passport.sloth.command.CommandExecutor
import com.yandex.passport.sloth.command.JsCommand.Method as SlothMethod
import com.yandex.passport.sloth.dependencies.CommandProvider

internal class PerformerRegistry(
    val getCustomEulaStrings: EulaStringsPerformer,
    val getOtp: OtpPerformer,
    val getPhoneRegionCode: PhoneRegionCodePerformer,
    val getSms: SmsCodePerformer,
    val getSmsDebug: SignatureHashPerformer,
    val getXTokenClientId: AccountTypeCommandPerformer,
    val requestLoginCredentials: LoginCredentialsPerformer,
    val requestMagicLinkParams: OAuthClientCredentialsPerformer,
    val requestSavedExperiments: SavedExperimentsPerformer,
    val saveLoginCredentials: SaveLoginCredentialsPerformer,
    val webAuthNAuthPerformer: WebAuthnRequestPerformer,
    val webAuthNRegisterPerformer: WebAuthnAuthenticatePerformer,
    val webAuthNAvailabilityPerformer: WebAuthnAvailabilityPerformer
) : CommandProvider {
    /**
     * Property names do not always match the method they serve: DebugOnlyGetVerificationHashForSms
     * goes to getSmsDebug, a SignatureHashPerformer, and RequestMagicLinkParams goes to the OAuth
     * client credentials performer. Adding a method needs both a constructor parameter and a
     * branch here; without the branch it falls to else and resolves to null.
     */
    override fun getPerformer(method: SlothMethod): CommandExecutor<*>? = when (method) {
        SlothMethod.GetSms -> getSms
        SlothMethod.DebugOnlyGetVerificationHashForSms -> getSmsDebug
        SlothMethod.RequestLoginCredentials -> requestLoginCredentials
        SlothMethod.SaveLoginCredentials -> saveLoginCredentials
        SlothMethod.RequestMagicLinkParams -> requestMagicLinkParams
        SlothMethod.GetPhoneRegionCode -> getPhoneRegionCode
        SlothMethod.RequestSavedExperiments -> requestSavedExperiments
        SlothMethod.GetCustomEulaStrings -> getCustomEulaStrings
        SlothMethod.GetXTokenClientId -> getXTokenClientId
        SlothMethod.GetOtp -> getOtp
        SlothMethod.WebAuthNAuth -> webAuthNAuthPerformer
        SlothMethod.WebAuthNRegister -> webAuthNRegisterPerformer
        SlothMethod.WebAuthNAvailability -> webAuthNAvailabilityPerformer
        else -> null
    }
}
