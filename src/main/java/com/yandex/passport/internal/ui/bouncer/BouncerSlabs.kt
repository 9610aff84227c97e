package com.yandex.passport.internal.ui.bouncer

import android.app.Activity
import com.yandex.passport.api.AuthSdkApiCancelled
import com.yandex.passport.api.AuthSdkApiFailedWithException
import com.yandex.passport.api.AuthSdkApiForbidden
import com.yandex.passport.api.AuthSdkApiOpenUrl
import com.yandex.passport.api.AuthSdkApiResult
import com.yandex.passport.api.AuthSdkApiSuccess
import com.yandex.passport.internal.report.EventTimer
import com.yandex.passport.internal.report.reporters.AccountsFeatureReporter
import com.yandex.passport.internal.ui.bouncer.error.ErrorPresenter
import com.yandex.passport.internal.ui.bouncer.error.ErrorScreenPresenter
import com.yandex.passport.internal.ui.bouncer.fallback.BouncerFallbackHandler
import com.yandex.passport.internal.ui.bouncer.loading.LinearLoadingBinder
import com.yandex.passport.internal.ui.bouncer.loading.LoadingBinder
import com.yandex.passport.internal.ui.bouncer.loading.LoadingPresenter
import com.yandex.passport.internal.ui.bouncer.model.BouncerState
import com.yandex.passport.internal.ui.bouncer.model.ErrorResult
import com.yandex.passport.internal.ui.bouncer.model.ErrorUiState
import com.yandex.passport.internal.ui.bouncer.model.ExceptionResult
import com.yandex.passport.internal.ui.bouncer.model.OpenUrlResult
import com.yandex.passport.internal.ui.bouncer.model.SuccessResult
import com.yandex.passport.internal.ui.bouncer.model.UiEvent
import com.yandex.passport.internal.ui.bouncer.model.UiEventType
import com.yandex.passport.internal.ui.bouncer.model.FallbackState
import com.yandex.passport.internal.ui.bouncer.model.LoadingState
import com.yandex.passport.internal.ui.bouncer.model.RoundaboutState
import com.yandex.passport.internal.ui.bouncer.model.SlothState
import com.yandex.passport.internal.ui.bouncer.model.WaitConnectionState
import com.yandex.passport.internal.ui.bouncer.roundabout.BouncerRoundaboutController
import com.yandex.passport.internal.ui.bouncer.sloth.SlothConfig
import com.yandex.passport.internal.ui.common.web.WebViewController
import com.yandex.passport.sloth.ui.SlothUiData
import extensions.finishWith
import results.toActivityResult
import slab.HolderSlab
import slab.ItemViewBase

internal class BouncerSlabs(
    val activity: Activity,
    val slothSlabProvider: SlothConfig,
    val ui: BouncerActivityView,
    val wishSource: WishDispatcher,
    val roundaboutSlab: BouncerRoundaboutController,
    val loadingSlab: LoadingBinder,
    val loadingWithBackgroundSlab: LinearLoadingBinder,
    val errorSlab: ErrorPresenter,
    val fallbackSlab: BouncerFallbackHandler,
    val webViewSlab: WebViewController,
    val wrongAccountSlab: ErrorScreenPresenter,
    val waitConnectionSlab: LoadingPresenter,
    val reporter: AccountsFeatureReporter,
    val timeTracker: EventTimer
) : BouncerRenderer {
    /**
     * Shows the slab of the state's screen in the activity's slot and binds the screen's state to it;
     * the fallback screen is another activity, which its handler opens. A state with a result
     * finishes the activity with it.
     */
    override suspend fun render(state: BouncerState) {
        state.result.toAuthSdkApiResult()?.let { activity.finishWithResult(it); return }
        val uiState = state.uiState
        val slab: ItemViewBase<*> = when (uiState) {
            is LoadingState -> if (uiState.showBackground) loadingWithBackgroundSlab else loadingSlab
            is RoundaboutState -> roundaboutSlab
            is ErrorUiState -> errorSlab
            is WaitConnectionState -> waitConnectionSlab
            // The sloth screen is handed the session's action handler before it is shown.
            is SlothState -> slothSlabProvider.lazyState.value.let { it.handle(SlothUiData(uiState.interactor)); HolderSlab(it.ui) }
            is FallbackState -> return fallbackSlab.handle(uiState)
            else -> return
        }
        ui.binding.setSlab(slab)
        slab.bind(uiState)
    }

    /**
     * The host's result of the bouncer's result (null while it has none: UiEvent.tertiary); the
     * success carries the account's uid and the server's additional action response, as the
     * standalone sloth screen hands it back. A cancel (UiEvent.primary) and an error result end as
     * cancelled, UiEvent.secondary as forbidden.
     */
    private fun UiEventType.toAuthSdkApiResult(): AuthSdkApiResult? = when (this) {
        is SuccessResult -> AuthSdkApiSuccess(masterAccount.uid, null, null, null, additionalActionResponse, null)
        is OpenUrlResult -> AuthSdkApiOpenUrl(url)
        is ExceptionResult -> AuthSdkApiFailedWithException(throwable)
        UiEvent.primary, is ErrorResult -> AuthSdkApiCancelled
        UiEvent.secondary -> AuthSdkApiForbidden
        else -> null
    }

    /**
     * Finishes the activity first, then records the "native.finish" event and tags the result
     * attribute on the same timer.
     */
    fun Activity.finishWithResult(result: AuthSdkApiResult) {
        finishWith(result.toActivityResult())
        timeTracker.recordEvent("native.finish")
        // The when covers all result kinds with no else branch, so it only compiles while
        // AuthSdkApiResult has exactly these cases; a new case must be named here.
        timeTracker.timers["result"] = when (result) {
            is AuthSdkApiSuccess -> "LoggedIn"
            // Cancelled and Forbidden are matched by equality as single objects, the rest by type.
            AuthSdkApiCancelled -> "Cancelled"
            is AuthSdkApiFailedWithException -> "FailedWithException"
            AuthSdkApiForbidden -> "Forbidden"
            is AuthSdkApiOpenUrl -> "OpenUrl"
        }
    }
}
