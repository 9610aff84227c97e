/*
 * Builds the SocialAuthenticatorViewModel that matches each way of starting a social or mailish
 * sign-in. Each constructor fixes mode: the LoginProperties-and-account constructor sets mode 1,
 * and the AuthBySmsTrack-and-provider-code constructor sets mode 0. Each create override branches
 * on mode. Mode 0 wraps a MailType in DefaultSocialAuthenticator, while mode 1 either builds a
 * MailishSocialAuthenticator from a SocialOutcome or throws IllegalStateException through error().
 * The source and input fields are loosely typed and cast back by mode, so a cast only holds on a
 * factory made by the matching constructor.
 */
package com.yandex.passport.internal.ui.social.factory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.yandex.passport.internal.SocialConfiguration
import com.yandex.passport.internal.account.ParcelableAccount
import com.yandex.passport.internal.AccountInfo
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.domik.AuthBySmsTrack
import com.yandex.passport.internal.ui.social.BrowserMailType
import com.yandex.passport.internal.ui.social.BrowserSocial
import com.yandex.passport.internal.ui.social.MailType
import com.yandex.passport.internal.ui.social.NativeAuth
import com.yandex.passport.internal.ui.social.NativeMail
import com.yandex.passport.internal.ui.social.NativeMailPassword
import com.yandex.passport.internal.ui.social.NativeSocial
import com.yandex.passport.internal.ui.social.SocialOutcome
import com.yandex.passport.internal.ui.social.SocialOutcomeSimple
import com.yandex.passport.internal.ui.social.WebViewSocial
import com.yandex.passport.internal.ui.social.authenticators.DefaultSocialAuthenticator
import com.yandex.passport.internal.ui.social.authenticators.MailishSocialAuthenticator
import com.yandex.passport.internal.ui.social.authenticators.SocialAuthenticatorViewModel

internal class SocialAuthenticatorFactory : BaseSocialAuthenticatorFactory {

    // 0 builds social authenticators, 1 builds mailish ones
    private val mode: Int
    /**
     * Holds LoginProperties in mode 1 and AuthBySmsTrack in mode 0. The two builder methods cast
     * it back to whichever type their mode expects.
     */
    private val source: Parcelable
    private val arguments: Bundle
    /**
     * Holds the possibly null ParcelableAccount in mode 1 and the social provider code String in
     * mode 0.
     */
    private val input: Any?

    private val globalComponent: PassportProcessGlobalComponent = PassportDi.getPassportProcessGlobalComponent()

    /**
     * Mailish constructor. It hands null as the current account to the base constructor, while the
     * account it receives is kept in input instead.
     */
    constructor(
            loginProperties: LoginProperties,
            arguments: Bundle,
            account: ParcelableAccount?,
            configuration: SocialConfiguration,
            context: Context,
            isRelogin: Boolean
    ) : super(configuration, context, isRelogin, null) {
        mode = 1
        source = loginProperties
        this.arguments = arguments
        input = account
    }

    /**
     * Social-binding constructor. Its current account goes to the base constructor and later
     * decides isRelogin in createAuthenticator.
     */
    constructor(
            authBySmsTrack: AuthBySmsTrack,
            socialProviderCode: String,
            arguments: Bundle,
            configuration: SocialConfiguration,
            context: Context,
            isRelogin: Boolean,
            currentAccount: ParcelableAccount?
    ) : super(configuration, context, isRelogin, currentAccount) {
        mode = 0
        source = authBySmsTrack
        input = socialProviderCode
        this.arguments = arguments
    }

    override fun createDefaultAuthenticator(): SocialAuthenticatorViewModel {
        return when (mode) {
            0 -> {
                createAuthenticator(BrowserMailType.BROWSER)
            }

            else -> {
                // In mode 1 only the login, result and cookie builders return an authenticator.
                // The other three builders throw here.
                error("Mailish accounts can't be used in social binding")
            }
        }
    }

    override fun createLoginAuthenticator(): SocialAuthenticatorViewModel {
        return when (mode) {
            0 -> {
                // The cast to String only holds in mode 0, where input was set to the provider
                // code.
                createAuthenticator(
                        BrowserSocial(
                                nativeApplication = input as String
                        )
                )
            }

            else -> {
                createMailishAuthenticator(SocialOutcomeSimple.PRIMARY)
            }
        }
    }

    override fun createIntentAuthenticator(data: Intent?): SocialAuthenticatorViewModel {
        return when (mode) {
            0 -> {
                createAuthenticator(NativeMail(data))
            }

            else -> {
                error("Mailish accounts can't be used in social binding")
            }
        }
    }

    override fun createAccountAuthenticator(): SocialAuthenticatorViewModel {
        return when (mode) {
            0 -> {
                // The cast to AccountInfo? keeps null as null. A factory with no current account
                // therefore passes a null display name to NativeMailPassword.
                val primaryistic = currentAccount as AccountInfo?
                createAuthenticator(NativeMailPassword(primaryistic?.primaryDisplayName))
            }

            else -> {
                error("Mailish accounts can't be used in social binding")
            }
        }
    }

    /**
     * Both modes wrap the received Intent, as NativeSocial in mode 0 and as NativeAuth in mode 1.
     */
    override fun createResultAuthenticator(data: Intent?): SocialAuthenticatorViewModel {
        return when (mode) {
            0 -> {
                createAuthenticator(NativeSocial(data))
            }

            else -> {
                createMailishAuthenticator(NativeAuth(data))
            }
        }
    }

    override fun createSilentAuthenticator(): SocialAuthenticatorViewModel {
        return when (mode) {
            0 -> {
                createAuthenticator(BrowserMailType.WEBVIEW)
            }

            else -> {
                error("Mailish accounts can't be used in social binding")
            }
        }
    }

    override fun createCookieAuthenticator(): SocialAuthenticatorViewModel {
        return when (mode) {
            0 -> {
                // This authenticator combines the provider code with the trackId of the
                // AuthBySmsTrack stored in source.
                createAuthenticator(
                        WebViewSocial(
                                nativeApplication = input as String,
                                trackId = (source as AuthBySmsTrack).trackId,
                        )
                )
            }

            else -> {
                createMailishAuthenticator(SocialOutcomeSimple.SECONDARY)
            }
        }
    }

    /**
     * Callable only on a mode 0 factory, because the cast of source to AuthBySmsTrack throws
     * ClassCastException for LoginProperties. As a side effect it sets the reporter of the
     * process-global socialReporter to the stateful reporter. The isRelogin argument comes from
     * currentAccount being non-null, not from the constructor's isRelogin flag.
     */
    fun createAuthenticator(type: MailType): DefaultSocialAuthenticator {
        return DefaultSocialAuthenticator(
                type,
                globalComponent.hashEncoder,
                globalComponent.authByCodeUseCase,
                globalComponent.authorizeByMailOAuthTaskIdUseCase,
                globalComponent.authByCookieUseCase,
                globalComponent.accountsRetriever,
                globalComponent.loginController,
                globalComponent.socialReporter.also { it.reporter = globalComponent.statefulReporter.statefulReporter },
                globalComponent.clientChooser,
                (source as AuthBySmsTrack).properties,
                configuration,
                arguments,
                isRelogin = currentAccount != null
        )
    }

    /**
     * Callable only on a mode 1 factory, where input is the account and source is LoginProperties.
     * It passes the global socialReporter as it stands, without assigning its reporter the way
     * createAuthenticator does.
     */
    fun createMailishAuthenticator(outcome: SocialOutcome): MailishSocialAuthenticator {
        return MailishSocialAuthenticator(
                outcome,
                globalComponent.hashEncoder,
                globalComponent.clientChooser,
                globalComponent.socialReporter,
                (input as ParcelableAccount?),
                (source as LoginProperties),
                configuration,
                arguments,
        )
    }
}
