package com.yandex.passport.internal.sloth.performers.almevo

import com.yandex.passport.common.coroutine.SingletonFactory

/** Holds the component's factory of the web card's event sender (the component memoizes it). */
internal object AlmeVoEventSenderHolder {
    @JvmField
    val holder = SingletonFactory { AlmeVoEventSender() }
}
