package com.yandex.passport.internal.methods.performer

import coroutines.UrlCommand
import com.yandex.passport.api.exception.PassportErrorException
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.account.AccountRecord
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.methods.AddAccountMethod
import com.yandex.passport.internal.usecase.AllowedAliasParams
import com.yandex.passport.internal.usecase.AuthorizeByMasterTokenUseCase
import exceptions.PassportExceptionConverter as ServiceHelper

internal class AuthorizeByMasterTokenPerformer(
    private val authorizeByMasterTokenUseCase: AuthorizeByMasterTokenUseCase,
    private val exceptionMapper: ServiceHelper
) : Performer<AddAccountMethod, AccountRecord> {
    override fun perform(request: AddAccountMethod): Result<AccountRecord> {
        return UrlCommand.runBlocking {
            val environment = request.environmentParam.value
            // "-" is treated the same as a missing value
            val relevantLogin = if (request.loginParam.value.isNullOrEmpty() || request.loginParam.value == "-") {
                null
            } else {
                request.loginParam.value
            }
            val token = MasterToken(relevantLogin)
            // Only the raw uid values are passed on, so the environment carried by each Uid is
            // dropped here.
            val uids = request.listParam.value.map(Uid::value)
            val allowedAliasParams = AllowedAliasParams(environment, token, uids)
            authorizeByMasterTokenUseCase.execute(allowedAliasParams)
                .map { it.toAccountRecord() }
                .recoverCatching { throwable ->
                    throw exceptionMapper.wrapTrackException(
                        throwable,
                        fallbackError = PassportErrorException(throwable.localizedMessage)
                    )
                }
        }
    }
}
