/*
 * Builds a suspend block that emits true into collector when state is AuthSdkApiFinished,
 * otherwise false.
 */
package com.yandex.passport.internal.impl

import Sd.C_2
import Vd.c0_2
import com.yandex.passport.api.t_2 as AuthSdkApiFinished
import com.yandex.passport.api.v_2 as AuthSdkApiState

internal fun booleanEmitSuspendLambda(
    collector: c0_2<Boolean>,
    state: AuthSdkApiState,
): suspend C_2.() -> Unit = {
    collector.emit(state is AuthSdkApiFinished)
}
