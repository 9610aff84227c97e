package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.account.AccountLoader
import com.yandex.passport.internal.network.backend.requests.SerializedBackendRequest
import com.yandex.passport.internal.ui.ErrorMapper

/** Starts a registration by phone: the login controller, the SMS code sender and the phone check. */
internal class StartRegistrationUseCase(
    private val loginController: AccountLoader,
    private val errors: ErrorMapper,
    private val smsCodeSendingUseCase: SendSmsCodeUseCase,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val suggestedLanguageUseCase: SuggestedLanguageUseCase,
    private val validatePhoneNumberRequest: SerializedBackendRequest,
)
