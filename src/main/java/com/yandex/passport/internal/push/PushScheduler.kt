package com.yandex.passport.internal.push

import com.yandex.passport.common.Clock
import com.yandex.passport.internal.flags.FlagRepository

/**
 * The push subscription's time dispatcher as the component builds it (RequestFactory2 case 8),
 * from the clock and the flags; the push subscriber's factory (PrimaryServiceFactory case 1)
 * takes it.
 */
class PushScheduler(val clock: Clock, val flagRepository: FlagRepository)
