package com.yandex.passport.internal.autologin

import com.yandex.passport.api.exception.PassportIoException
import com.yandex.passport.internal.core.accounts.AccountProvider2
import com.yandex.passport.internal.account.PassportAccountImpl
import com.yandex.passport.internal.methods.TryAutoLoginMethod
import com.yandex.passport.internal.methods.performer.Performer
import com.yandex.passport.internal.properties.AutoLoginProperties
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.report.reporters.AutoLoginReporter
import exceptions.PassportExceptionConverter
import tasks.executeDeferredTask

/**
 * The TryAutoLogin method: the account AutoLoginController picks for the request's auto-login
 * properties; a failure goes through the exception converter like the other sign-in performers'.
 */
internal class AutoLoginPerformer(
    private val autoLoginController: AutoLoginController,
    private val accountsRetriever: AccountProvider2,
    private val reporter: AutoLoginReporter,
    private val errorMapper: PassportExceptionConverter,
    private val properties: PassportProperties2,
) : Performer<TryAutoLoginMethod, PassportAccountImpl> {

    override fun perform(request: TryAutoLoginMethod): Result<PassportAccountImpl> = executeDeferredTask {
        val properties = request.autoLoginStep.value as AutoLoginProperties
        autoLoginController.tryAutoLogin(properties.filter, properties.mode)
            .map { it.toAccount() }
            .recoverCatching { error ->
                throw errorMapper.buildErrorAndLog(error, null, null, error, PassportIoException(error), null)
            }
    }
}
