/*
 * Authorizes with the given cookie through the view model's use case. On success it hides loading
 * and hands the master account to the Domik router; on failure it posts AuthError to finishEvent.
 * In both cases isLoading is then posted false.
 */
package com.yandex.passport.internal.ui.domik.samlsso

import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.entities.Cookie
import com.yandex.passport.internal.ui.domik.AuthBySmsTrack
import com.yandex.passport.internal.ui.domik.DomikActivity
import com.yandex.passport.internal.ui.domik.DomikRequest
import com.yandex.passport.internal.ui.domik.FinishRegistrationActivities
import com.yandex.passport.internal.usecase.authorize.CookieParams
import java.util.EnumSet

/**
 * Authorizes by the given cookie and routes to the account on success.
 */
suspend fun samlLoginCoroutine(viewModel: SamlSsoViewModel, track: Cookie, domikData: AuthBySmsTrack?) {
    val result = viewModel.authByCookieUseCase.execute(
        CookieParams(
            track,
            AnalyticsFromValue.unknown,
            domikData?.phoneNumber,
            0L
        )
    )
    if (result.isSuccess) {
        // This cannot throw, since the branch only runs when the result is a success.
        val masterAccount = result.getOrThrow()
        // The host must be a DomikActivity; the cast throws on null or on any other type.
        val activity = viewModel.activityHost as DomikActivity
        activity.loadingController.hide()
        val domikRouter = activity.component.domikRouter
        val domikRequest = DomikRequest(
            masterAccount,
            null, 3, null, null,
            EnumSet.noneOf(FinishRegistrationActivities::class.java)
        )

        domikRouter.route(domikData, domikRequest)
    } else {
        viewModel.finishEvent.postValue(AuthError)
    }

    viewModel.isLoading.postValue(false)
}
