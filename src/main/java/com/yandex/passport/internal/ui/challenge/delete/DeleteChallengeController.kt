/*
 * Drives deleting an account once its challenge is done. performChallengedAction sends phonish
 * accounts to a submit event. Other accounts get either a retry event, when a flag is on, or a web
 * case built from the account's uid and timestamp. Outcomes go out on eventFlow, while web cases
 * go out separately through resultFlow. Callers pass UI results back through onChallengeEvent and
 * processDeleteResult, which end in a DeleteResult, a Relogin or an external URL to open. The
 * account is looked up once, at construction, and every step shares it.
 */
package com.yandex.passport.internal.ui.challenge.delete

import androidx.lifecycle.viewModelScope
import com.yandex.passport.api.AccountType
import com.yandex.passport.api.AuthSdkApiCancelled
import com.yandex.passport.api.AuthSdkApiFailedWithException as PassportFailure
import com.yandex.passport.api.AuthSdkApiResult as PassportResult
import com.yandex.passport.api.AuthSdkApiSuccess
import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.common.exception.PassportCommonException
import com.yandex.passport.common.ui.lang.LanguageProvider
import com.yandex.passport.internal.account.CurrentAccountProvider as CurrentAccountManager
import com.yandex.passport.internal.core.accounts.AccountProvider2
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.Flags
import com.yandex.passport.internal.ui.challenge.BaseChallengeController
import com.yandex.passport.internal.ui.challenge.ChallengeHelper
import com.yandex.passport.internal.ui.challenge.Result
import com.yandex.passport.internal.ui.common.web.DeleteWebCase
import com.yandex.passport.internal.ui.lang.ContextLocaleProvider
import com.yandex.passport.internal.usecase.DeleteAccountUseCase
import com.yandex.passport.internal.usecase.DeletePhonishForeverUseCase
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase
import com.yandex.passport.internal.usecase.Params
import com.yandex.passport.internal.usecase.UidLocaleUrlParams
import com.yandex.passport.common.coroutine.CoroutineDispatchersHolder
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.logging.PassportLog
import com.yandex.passport.common.url.Url

internal class DeleteChallengeController(
    private val uid: Uid2,
    viewModel: DeleteChallengeViewModel,
    challengeHelper: ChallengeHelper,
    isPhonish: Boolean,
    accountsRetriever: AccountProvider2,
    private val deletePhonishForever: DeletePhonishForeverUseCase,
    private val deleteForeverWebCaseFactory: DeleteForeverUrlRepository,
    private val deleteAccountUseCase: DeleteAccountUseCase,
    private val currentAccountManager: CurrentAccountManager,
    private val repository: FlagRepository,
    private val getAuthorizationUrlUseCase: GetAuthorizationUrlUseCase,
    private val languageProvider: LanguageProvider
) : BaseChallengeController(uid, viewModel, challengeHelper, isPhonish) {

    /**
     * Scope derived from the view model's scope; the handleResult coroutines started by
     * startDeleteFlow run in it.
     */
    private val scope = CoroutineDispatchersHolder.childScope(viewModel.viewModelScope)

    /**
     * A replay of one means a collector that subscribes late still receives the most recent event.
     */
    val eventFlow = MutableSharedFlow<DeleteForeverEvent>(replay = 1)
    /**
     * With no replay or buffer, emit waits until every current subscriber of resultFlow has taken
     * the value, and the value is dropped when there are none.
     */
    private val webCaseFlow = MutableSharedFlow<OpenWeb>()
    val resultFlow = webCaseFlow.asSharedFlow()

    /**
     * Resolved once at construction, so an unknown uid throws AccountNotFoundException and no
     * controller is created.
     */
    private val account = accountsRetriever.fetchAccount().findAccount(uid)
        ?: throw AccountNotFoundException(uid)

    override fun getUid(): Uid2 = uid

    /**
     * Always reports success here; the real outcome of the deletion arrives later through
     * eventFlow or resultFlow.
     */
    override suspend fun performChallengedAction(): Result {
        PassportLog.d { "performChallengedAction" }
        handleAction()
        return Result(true)
    }

    /**
     * Events of any other type match no branch and are ignored. Success deletes the account and
     * emits the result; Failure emits Relogin with false.
     */
    suspend fun onChallengeEvent(event: Any) {
        when (event) {
            is OpenExternalAuthUrl -> {
                handleWish(event)
            }
            DeleteForeverIdleState.Success -> {
                eventFlow.emit(DeleteResult(deleteAccount()))
            }
            DeleteForeverIdleState.Failure -> eventFlow.emit(Relogin(uid, false))
            // Loading ends the flow as cancelled, without deleting anything.
            DeleteForeverIdleState.Loading -> eventFlow.emit(DeleteResult(AuthSdkApiCancelled))
        }
    }

    private suspend fun loadAuthorizationUrl(url: String): String? {
        // The cast throws ClassCastException if the injected provider is not a
        // ContextLocaleProvider.
        val locale = (languageProvider as ContextLocaleProvider).resolveDefaultLocale()
        // A failed use case yields null, which handleWish turns into a Relogin.
        return getAuthorizationUrlUseCase.execute(UidLocaleUrlParams(uid, locale, Url(url))).getOrNull()
    }

    private suspend fun handleWish(wish: OpenExternalAuthUrl) {
        val url = if (wish.isAuthUrlRequired) {
            loadAuthorizationUrl(wish.url)
        } else {
            wish.url
        }
        // For example, if isAuthUrlRequired is true and loading the URL fails, url is null and
        // Relogin(uid, false) is emitted instead of OpenExternalUrl.
        url?.let {
            eventFlow.emit(OpenExternalUrl(Url(it)))
        } ?: eventFlow.emit(Relogin(uid, false))
    }

    private suspend fun startDeleteFlow() {
        // With the flag on, only DeleteForeverRetryEvent is emitted and no web case is built.
        if (repository.get(Flags.DELETE_PHONISH_ENABLED)) {
            PassportLog.d { "emit StartSloth" }
            eventFlow.emit(DeleteForeverRetryEvent.Instance)
        } else {
            val timestamp = account.timestamp
            val webViewData = deleteForeverWebCaseFactory.buildWebViewData(uid = uid, timestamp)
            PassportLog.d { "createDeleteWebCase " }
            if (webViewData != null) {
                // handleResult runs in its own coroutine on scope, so it does not wait for the
                // emit below.
                scope.launch {
                    handleResult(webViewData)
                }
            }
            // Missing web view data ends in Relogin(uid, false) instead of opening a web page.
            webViewData?.let { data ->
                webCaseFlow.emit(OpenWeb(data))
            } ?: eventFlow.emit(Relogin(uid, false))
        }
    }

    private suspend fun handleAction() {
        // A phonish account goes straight to the submit step
        when (account.accountType()) {
            AccountType.PHONISH -> {
                eventFlow.emit(DeleteForeverSubmitEvent.Instance)
            }
            else -> {
                startDeleteFlow()
            }
        }
    }

    /**
     * Turns the use case result into an API result: success becomes AuthSdkApiSuccess carrying
     * only the uid, and failure wraps the throwable.
     */
    private suspend fun deleteAccount(): PassportResult {
        return deleteAccountUseCase.execute(account).fold(
            onSuccess = {
                // The deleted account must no longer be remembered as the current one
                currentAccountManager.removeFindCurrentAccountError()
                AuthSdkApiSuccess(uid, null, null, null, null, null)
            },
            onFailure = {
                PassportLog.d { "deleteAccountUseCase onFailure $it" }
                PassportFailure(it)
            }
        )
    }

    /**
     * Deletes the phonish account remotely first; the local deletion runs only if that succeeds. A
     * PassportCommonException leads to Relogin with true, and any other error leads to a failed
     * DeleteResult.
     */
    suspend fun processDeleteResult() {
        deletePhonishForever.execute(Params(account))
            .onSuccess {
                eventFlow.emit(DeleteResult(deleteAccount()))
            }
            .onFailure {
                PassportLog.d { "onFailure ${it.message}" }
                when (it) {
                    is PassportCommonException -> {
                        eventFlow.emit(Relogin(uid, true))
                    }
                    else -> {
                        eventFlow.emit(DeleteResult(PassportFailure(it)))
                    }
                }
            }
    }

    private suspend fun handleResult(result: DeleteWebCase?) {
        // A null web case asks for relogin; a successful challenge deletes the account locally and
        // emits the result of that deletion.
        val event: DeleteForeverEvent = when {
            result == null -> Relogin(account.uid, false)
            // An unsuccessful challenge ends as cancelled and keeps the account.
            !result.experiments.wasChallengeSuccessful() -> DeleteResult(AuthSdkApiCancelled)
            else -> DeleteResult(deleteAccount())
        }
        eventFlow.emit(event)
    }
}
