package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.network.backend.requests.ConfigRequest
import com.yandex.passport.internal.report.reporters.PhonishReporter
import exceptions.PassportExceptionConverter

/** Turns a phonish account into a full one (phonish to neophonish) and saves it again. */
internal class UpgradePhonishUseCase(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val phonishToNeophonishRequest: ConfigRequest,
    private val phonishReporter: PhonishReporter,
    private val getClientTokenUseCase: GetClientTokenUseCase,
    private val exceptionConverter: PassportExceptionConverter,
    private val fetchAndSaveMasterAccountUseCase: SaveMasterAccountUseCase,
)
