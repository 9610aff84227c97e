package com.yandex.passport.internal.ui.domik

import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.analytics.WebAmAnalytics
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.report.reporters.PhonishReporter
import com.yandex.passport.internal.ui.base.FragmentSwitch

/**
 * Moves the sign-in flow between its screens by posting screen changes to the flow's common view
 * model; one router serves all the view models of a DomikComponent.
 */
class DomikRouter(
    val commonViewModel: DomikViewModel,
    private val flagRepository: FlagRepository,
    private val loginProperties: LoginProperties,
    private val statefulReporter: WebAmAnalytics,
    private val eventReporter: EventReporter,
    private val phonishReporter: PhonishReporter,
) {
    /** After a failed step the flow goes back one screen. */
    fun onError() {
        commonViewModel.showFragmentEvent.postValue(FragmentSwitch(null, FragmentSwitch.POP_BACK, false, 1))
    }

    /** A screen's sign-in on [track] finished with [result]: the flow ends with it. */
    fun finishAuthorize(result: DomikResult, track: DomikTrack) {
        commonViewModel.authResultEvent.postValue(result)
    }
}
