/*
 * Bouncer result for a finished login: the chosen account, an optional client token and the login
 * action, plus optional payment, extra response and phone data.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.account.ParcelableAccount
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.network.response.PaymentAuth
import com.yandex.passport.internal.ui.domik.FinishRegistrationActivities
import java.util.EnumSet

/**
 * Only the first three values must be given, and the EnumSet default is built anew on each
 * construction, so instances never share one set.
 */
internal data class SuccessResult(
    val masterAccount: ParcelableAccount,
    val clientToken: ClientToken?,
    val loginAction: LoginAction,
    val paymentAuthArguments: PaymentAuth? = null,
    val additionalActionResponse: String? = null,
    val phoneNumber: String? = null,
    val skipFinishRegistrationActivities: EnumSet<FinishRegistrationActivities> = EnumSet.noneOf(FinishRegistrationActivities::class.java),
) : UiEventType {
    /**
     * Lists every property like the generated form, but under the shorter name Success.
     */
    override fun toString() =
        "Success(masterAccount=$masterAccount, clientToken=$clientToken, loginAction=$loginAction, " +
            "paymentAuthArguments=$paymentAuthArguments, additionalActionResponse=$additionalActionResponse, " +
            "phoneNumber=$phoneNumber, skipFinishRegistrationActivities=$skipFinishRegistrationActivities)"
}
