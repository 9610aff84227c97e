package com.yandex.passport.internal.ui.domik

import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.util.SingleLiveEvent

/**
 * The view model the sign-in flow's screens share (the flow's common view model, held by
 * CommonViewModelHolder and the router): screen changes go out through [showFragmentEvent] as
 * FragmentSwitch values, each delivered once; a finished sign-in goes out through [authResultEvent]
 * as its DomikResult, for the flow's activity to finish with.
 */
class DomikViewModel : BaseViewModel() {
    val showFragmentEvent = SingleLiveEvent()

    val authResultEvent = SingleLiveEvent()
}
