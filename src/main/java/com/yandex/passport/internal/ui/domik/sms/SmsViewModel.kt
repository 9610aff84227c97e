/*
 * Decides what happens after the SMS step of registration. processTrack picks one of two paths. A
 * phonish track looks up the account by loginProperties.uid and opens the username screen. Any
 * other track starts SMS-code authorization on a background task through smsInteraction. The
 * interaction is registered with the base view model in init. On success it reports the login and
 * hands the account to domikRouter. If the account lookup fails, the method posts a generic error
 * and stops.
 */
package com.yandex.passport.internal.ui.domik.sms

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.analytics.WebAmAnalytics
import com.yandex.passport.internal.core.accounts.AccountProvider2
import com.yandex.passport.internal.helper.PhonishLoginHelper
import com.yandex.passport.internal.interaction.SmsCodeVerificationInteraction
import com.yandex.passport.internal.network.backend.requests.StatusRequest
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.report.OpenEnterNameEvent
import com.yandex.passport.internal.report.StatsReportParam
import com.yandex.passport.internal.report.reporters.PhonishReporter
import com.yandex.passport.internal.ui.DomikError
import com.yandex.passport.internal.ui.base.FragmentSwitch
import com.yandex.passport.internal.ui.domik.CommonViewModelHolder
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.RegistrationTrack
import com.yandex.passport.internal.ui.domik.common.DomikViewModel
import com.yandex.passport.internal.ui.domik.username.UsernameFragment
import com.yandex.passport.internal.usecase.RequestSmsUseCase
import com.yandex.passport.legacy.task.Task

internal class SmsViewModel(
    domikLoginHelper: PhonishLoginHelper,
    eventReporter: EventReporter,
    domikRouter: DomikRouter,
    smsCodeVerificationRequest: StatusRequest,
    private val statefulReporter: WebAmAnalytics,
    requestSmsUseCase: RequestSmsUseCase,
    private val regRouter: CommonViewModelHolder,
    private val phonishReporter: PhonishReporter,
    private val loginProperties: LoginProperties,
    private val accountsRetriever: AccountProvider2,
) : DomikViewModel<RegistrationTrack>(smsCodeVerificationRequest, requestSmsUseCase, phonishReporter, loginProperties) {

    /**
     * Built with the navigator inherited from DomikViewModel. immediatelyAction receives the
     * master account and login result, reports success first, and then passes both to
     * domikRouter.finishAuthorize.
     */
    private val smsInteraction = SmsCodeVerificationInteraction(
        domikLoginHelper, navigator,
        immediatelyAction = { masterAccount, loginResult ->
            eventReporter.onLoginSuccess(loginResult.properties)
            domikRouter.finishAuthorize(masterAccount, loginResult)
        }
    )

    init {
        register(smsInteraction)
    }

    override fun processTrack(track: RegistrationTrack) {
        if (track.properties.isPhonish) {
            val uid = loginProperties.uid
            // A null uid skips the lookup, so account stays null and the error path below is
            // taken.
            val account = uid?.let { accountsRetriever.fetchAccount().getAccountByUid(it) }
            if (account == null) {
                // The report needs a uid, so a null uid skips reporting, but the error is still
                // posted.
                loginProperties.uid?.let {
                    phonishReporter.reportErrorWithUid(AccountNotFoundException(it), it)
                }
                errors.postValue(DomikError("unknown error"))
                return
            }
            phonishReporter.reportEvent(
                OpenEnterNameEvent.INSTANCE,
                StatsReportParam(account.uid)
            )
            // Asks the common view model to show UsernameFragment. The lambda builds the fragment
            // from the current track and the account that was found.
            regRouter.commonViewModel.showFragmentEvent.postValue(
                FragmentSwitch(
                    { UsernameFragment.newInstance(track, account) },
                    UsernameFragment.USERNAME_FRAGMENT_TAG,
                    false,
                    1
                )
            )
        } else {
            // Loading is posted before the async task starts. The returned canceller is added to
            // pendingResults so the interaction keeps hold of the running task.
            smsInteraction.loadingState.postValue(true)
            val canceller = Task.runAsync { smsInteraction.authorize(track) }
            smsInteraction.pendingResults.tasks.add(canceller)
        }
    }
}
