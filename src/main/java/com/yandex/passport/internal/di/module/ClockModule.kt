package com.yandex.passport.internal.di.module

import com.yandex.passport.common.Clock
import com.yandex.passport.common.Clock2
import javax.inject.Provider

/** The service module's clocks: [id] 0 is the SDK's clock, 1 the clock that times the stored config. */
class ClockModule(
    val module: ServiceModule,
    val id: Int,
) : Provider<Clock2> {

    override fun get(): Clock2 = when (id) {
        0 -> Clock()
        1 -> Clock2()
        else -> throw AssertionError(id)
    }
}
