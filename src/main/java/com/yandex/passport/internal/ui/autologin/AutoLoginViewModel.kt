/*
 * Holds what one auto-login attempt needs: the loader, the credentials and the event reporter used
 * by the login coroutine. It also holds callbacks, which receives the logged-in uid, and
 * loadingState, which starts from the isLoading constructor argument.
 */
package com.yandex.passport.internal.ui.autologin

import androidx.lifecycle.J_2
import com.yandex.passport.internal.account.AccountLoader
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.entities.AccountDetails
import com.yandex.passport.common.account.Uid
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.util.SingleLiveEvent

class AutoLoginViewModel(
    val loginController: AccountLoader,
    val userCredentials: AccountDetails,
    isLoading: Boolean,
    val eventReporter: EventReporter
) : BaseViewModel() {

    val callbacks = SingleLiveEvent<Uid>()
    val loadingState = J_2(isLoading)
}
