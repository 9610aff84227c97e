package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.api.AccountType
import com.yandex.passport.common.account.AccountEnvironment
import com.yandex.passport.common.properties.PropertyBag
import com.yandex.passport.internal.AccountInfo
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.report.ConfirmPhoneNumberEvent
import com.yandex.passport.internal.report.ReportPair
import com.yandex.passport.internal.ui.bouncer.model.StartSloth
import com.yandex.passport.sloth.data.Login
import com.yandex.passport.sloth.data.PhoneConfirm
import com.yandex.passport.sloth.data.Phonish
import com.yandex.passport.sloth.data.Registration
import com.yandex.passport.sloth.data.Relogin
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.data.Turbo
import com.yandex.passport.sloth.dependencies.SlothLoginProperties
import java.util.EnumSet
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.report.reporters.ReporterFeatureGate
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.FallbackAction
import com.yandex.passport.internal.ui.bouncer.model.FallbackState
import com.yandex.passport.internal.ui.bouncer.model.ShowMansion
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import mvi.ActionMiddleware

/**
 * Shows the login: a ShowMansion starts the sloth's sign-in page for the variant its properties
 * ask for (phone confirmation, turbo, registration, relogin, phonish, else a plain login), unless
 * the properties name a social registration or account origin, the filter takes phonish accounts
 * or the selected account is social or mailish: then the legacy sign-in screen (the bouncer's
 * fallback) with the same properties, accounts and flags.
 */
internal class ShowLoginMiddleware(
    private val properties: PassportProperties2,
    private val flagsRepository: FlagRepository,
    private val reporter: ReporterFeatureGate
) : ActionMiddleware<BouncerAction> {

    override fun process(actions: Vd.V_2<BouncerAction>): Vd.i_2<BouncerAction> =
        actions.filterIsInstance<ShowMansion>().map {
            it.slothVariant()?.let { variant ->
                val environment = AccountEnvironment.valueOf(it.properties.filter.primaryEnvironment.name)
                StartSloth(SlothParams(variant, environment, null, PropertyBag(15, false, false, false)))
            } ?: FallbackAction(
                FallbackState(
                    properties = it.properties,
                    canGoBack = it.canGoBack,
                    masterAccounts = it.masterAccounts,
                    selectedAccount = it.selectedAccount,
                    isAccountChangeAllowed = it.isAccountChangeAllowed,
                    isRelogin = it.isRelogin,
                )
            )
        }

    private fun ShowMansion.slothVariant(): Any? {
        val login = properties
        val selectedType = (selectedAccount as? AccountInfo)?.accountType()
        if (login.socialRegistrationProperties.uid != null || login.socialConfiguration != null ||
            login.filter.includes(AccountType.PHONISH) || selectedType == AccountType.SOCIAL || selectedType == AccountType.MAILISH
        ) return null
        val slothProperties = login.toSlothLoginProperties()
        val bindPhone = login.bindPhoneProperties
        val turbo = login.turboAuthParams
        // A relogin asked for an account (InitMiddleware) selects it; else the properties' uid.
        val reloginUid = selectedAccount?.uid ?: login.selectedUid
        return when {
            bindPhone != null -> {
                reporter.report(ConfirmPhoneNumberEvent.INSTANCE, ReportPair(bindPhone.uid.value.toString(), 3))
                PhoneConfirm(bindPhone.uid, (bindPhoneAccount as? AccountInfo)?.locationId ?: 0L, bindPhone.phoneNumber, bindPhone.isPhoneEditable, slothProperties)
            }
            turbo != null -> Turbo(turbo.phoneNumber, turbo.email, turbo.firstName, turbo.lastName, slothProperties)
            login.isRegistrationOnlyRequired -> Registration(slothProperties, masterAccounts.isNotEmpty())
            // A relogin takes the selected account's login when it has one.
            reloginUid != null -> Relogin((selectedAccount as? AccountInfo)?.userInfo?.nativeDefaultEmail ?: login.loginHint, reloginUid, isAccountChangeAllowed, slothProperties)
            login.visualProperties.option4 -> Phonish(slothProperties)
            else -> Login(login.loginHint, slothProperties, masterAccounts.isNotEmpty())
        }
    }

    /** The sign-in page's properties: the source, the additional action, the theme and the filter's account types. */
    private fun LoginProperties.toSlothLoginProperties() = SlothLoginProperties(
        source ?: "", false, false, false, additionalActionRequest, theme,
        AccountType.values().filterTo(EnumSet.noneOf(AccountType::class.java)) { filter.includes(it) },
    )
}
