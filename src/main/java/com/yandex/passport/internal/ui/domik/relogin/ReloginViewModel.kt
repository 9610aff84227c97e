/*
 * Backs the relogin step. On construction it starts copying the authorization use case's state
 * flow into loading. showError clears loading, reports an error event and notifies the router.
 */
package com.yandex.passport.internal.ui.domik.relogin

import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.analytics.ReportEvent
import com.yandex.passport.internal.analytics.WebAmAnalytics
import com.yandex.passport.internal.ui.DomikError
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.CommonViewModelHolder2
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.base.DomikBaseFragment
import com.yandex.passport.internal.usecase.RequestSmsUseCase
import com.yandex.passport.internal.usecase.StartAuthorizationUseCase
import kotlinx.coroutines.launch

internal class ReloginViewModel(
    val domikRouter: DomikRouter,
    val authRouter: CommonViewModelHolder2,
    val statefulReporter: WebAmAnalytics,
    val requestSmsUseCase: RequestSmsUseCase,
    val startAuthorizationUseCase: StartAuthorizationUseCase
) : DomikBaseFragment() {

    init {
        val dataSource = startAuthorizationUseCase.state
        // Collection runs in viewModelScope until the view model is cleared, because setupRelogin
        // suspends for as long as the flow emits.
        viewModelScope.launch { setupRelogin(dataSource, this@ReloginViewModel) }
    }

    fun showError(
        authTrack: AuthTrack, errorCode: DomikError
    ) {
        loading.postValue(false)
        statefulReporter.reportException(ReportEvent.error)
        domikRouter.onError()
    }
}
