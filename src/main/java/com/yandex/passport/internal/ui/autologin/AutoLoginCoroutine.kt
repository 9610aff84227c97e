/*
 * Runs one login with the stored credentials for auto-login. On success the new account's uid goes
 * to callbacks. On failure the message is tracked as a retry-error event and loadingState gets the
 * error's kind. Loading is set to false in both cases, after the rest.
 */
package com.yandex.passport.internal.ui.autologin

import E.f_2
import com.yandex.passport.internal.AccountInfo
import com.yandex.passport.internal.analytics.AnalyticsEvent
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import java.io.IOException
import org.json.JSONException

suspend fun autoLoginCoroutine(viewModel: AutoLoginViewModel) {
    val exceptionOrResult =
        viewModel.loginController.login(viewModel.userCredentials, AnalyticsFromValue.AUTO_LOGIN)
    exceptionOrResult.onSuccess {
        viewModel.callbacks.h((it as AccountInfo).uid)
    }

    exceptionOrResult.exceptionOrNull()?.let {
        // A failure with no message is not tracked, but it still reaches loadingState below.
        it.message?.let { message ->
            val eventReporter = viewModel.eventReporter
            val params = f_2<String, String>(0)
            params.put("error", message)
            eventReporter.analyticsTracker.trackEvent(AnalyticsEvent.AUTO_LOGIN_RETRY_ERROR, params)
        }
        // True only for JSON or I/O failures; any other exception gives false.
        viewModel.loadingState.h(it is JSONException || it is IOException)
    }

    viewModel.loading.h(false)
}
