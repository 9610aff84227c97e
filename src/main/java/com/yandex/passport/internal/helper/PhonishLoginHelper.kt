package com.yandex.passport.internal.helper

import com.yandex.passport.api.exception.PassportLoginException
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.account.AccountLoader
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.network.response.AccountWithUserInfo
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.ui.domik.DomikRequest
import com.yandex.passport.internal.ui.domik.FinishRegistrationActivities
import com.yandex.passport.internal.usecase.RegisterPhonishUseCase
import com.yandex.passport.internal.usecase.TrackParams
import kotlinx.coroutines.runBlocking
import java.util.EnumSet
import kotlin.coroutines.EmptyCoroutineContext

internal class PhonishLoginHelper(
    private val clientChooser: ClientChooser,
    private val properties: PassportProperties2,
    private val loginController: AccountLoader,
    private val registerPhonishUseCase: RegisterPhonishUseCase
) {

    @Throws(PassportLoginException::class)
    fun loginWithSession(
        environment: Environment,
        phonishSession: String?
    ): DomikRequest {
        val clientCredentials = properties.getClientCredentials(environment)
            ?: throw PassportLoginException(environment)
        // The phonish session is sent as the track id together with the environment's client id,
        // and the result is an account with user info.
        val clientToken = clientChooser.getBackendClient(environment)
            .authorizeByTrackId(phonishSession, clientCredentials.clientId)
        return toDomikRequest(environment, clientToken, null, AnalyticsFromValue.FROM_VALUE_SMARTLOCK)
    }

    private fun toDomikRequest(
        environment: Environment,
        userInfo: AccountWithUserInfo,
        phoneNumber: String?,
        fromValue: AnalyticsFromValue,
    ): DomikRequest {
        // The login runs before the request is built, so if it throws, no DomikRequest is
        // returned.
        val masterAccount = loginController.login(environment, userInfo, phoneNumber, fromValue)
        // The two nulls and the empty EnumSet leave the request with no extra data and no
        // finish-registration activities; only the login action comes from fromValue.
        return DomikRequest(
            masterAccount,
            userInfo.details,
            fromValue.loginAction,
            null,
            null,
            EnumSet.noneOf(FinishRegistrationActivities::class.java),
        )
    }

    @Throws(PassportLoginException::class)
    fun registerPhonish(
        environment: Environment,
        token: String?,
        code: String?,
    ): DomikRequest {
        val clientCredentials = properties.getClientCredentials(environment)
            ?: throw PassportLoginException(environment)

        val params = TrackParams(environment, token, clientCredentials.clientId)
        // runBlocking blocks the calling thread until the use case finishes, and getOrThrow
        // rethrows its failure to the caller.
        val clientToken = runBlocking(EmptyCoroutineContext) { registerPhonishUseCase.invoke(params).getOrThrow() }
        // The code is passed to login in the phone-number position, tagged with the registration
        // analytics value rather than smartlock.
        return toDomikRequest(environment, clientToken, code, AnalyticsFromValue.FROM_VALUE_REGISTRATION)
    }
}
