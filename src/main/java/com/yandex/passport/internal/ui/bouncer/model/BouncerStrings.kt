/*
 * Renders login properties, bouncer parameters, UI states and the bouncer state as short log
 * strings, each nesting the next: the state string calls the parameters and UI-state renderers,
 * and those call the login-properties renderer. The JvmName annotation makes Java see these
 * functions and the two ModelFactory fields as static members of BouncerStrings.
 */
@file:JvmName("BouncerStrings")

package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.bouncer.model.BouncerState2 as BouncerUiState

// Compact string forms of the bouncer models that leave out most of their contents.

internal fun LoginProperties.loginPropertiesToString() =
    "LoginProperties(filter=$filter," +
        "isAdditionOnlyRequired=$isAdditionOnlyRequired, isRegistrationOnlyRequired=$isRegistrationOnlyRequired," +
        " source=$source,webAmProperties=$webAmProperties, setAsCurrent=$setAsCurrent, ...)"

/**
 * The nested login properties show only as the bare word LoginProperties, and the collections only
 * as sizes, for example accounts.size=3.
 */
internal fun BouncerParameters.bouncerParametersToString() =
    "BouncerParameters(loginProperties=LoginProperties, accounts.size=${accounts.size}," +
        "childInfoAccount.size=${childInfoAccount.size},isRelogin=$isRelogin, isAccountChangeAllowed=$isAccountChangeAllowed)"

/**
 * Result and phoneNumber are left out, and a null loginProperties or bouncerParameters prints as
 * null through the safe calls.
 */
internal fun BouncerState.bouncerStateToString() =
    "BouncerState(uiState=${uiState.uiStateToString()}," +
        " loginProperties=${loginProperties?.loginPropertiesToString()},bouncerParameters=${bouncerParameters?.bouncerParametersToString()}," +
        " challengeState=$challengeState)"

/**
 * Any subtype not listed, including ChallengeUiState, renders as "null".
 */
internal fun BouncerUiState.uiStateToString() = "BouncerUiState." + (
    when (this) {
        is ErrorUiState -> "Error"
        is FallbackState -> "Fallback" +
            "(properties=${properties.loginPropertiesToString()},canGoBack=$canGoBack" +
            ",isAccountChangeAllowed=$isAccountChangeAllowed, isRelogin=$isRelogin)"
        is RoundaboutState -> "Roundabout" +
            "(loginProperties=${loginProperties.loginPropertiesToString()},accounts.size=${accounts.size})"
        is SlothState -> {
            // The variant shows as its Java class name, not its own string form.
            val slothParams = "SlothParams(variant=${params.variant::class.java.name}, environment=${params.environment}"
            "Sloth(params=$slothParams)"
        }
        else -> "null"
    }
)

@JvmField
internal val zeroAction = ModelFactory(0)

@JvmField
internal val oneAction = ModelFactory(1)
