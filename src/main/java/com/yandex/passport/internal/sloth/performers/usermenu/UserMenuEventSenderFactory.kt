package com.yandex.passport.internal.sloth.performers.usermenu

import com.yandex.passport.common.coroutine.SingletonFactory

/** The component's factory of the user menu's event sender (the component memoizes it). */
internal object UserMenuEventSenderFactory : SingletonFactory {
    override fun get(): Any = UserMenuEventSender()
}
