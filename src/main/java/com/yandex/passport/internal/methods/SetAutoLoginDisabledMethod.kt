/*
 * Request carrying a uid and a boolean flag from the Bundle, in that step order, run in the
 * default scope.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal class SetAutoLoginDisabledMethod(bundle: Bundle) : MethodRequest(ApiMethodName.SetAutoLoginDisabled) {

    val uidStep = UidArgument(
        MethodParams.uid.read(bundle)
    )

    val autoLoginStep = BooleanArgument(
        BooleanParser.flag,
        BooleanParser.flag.readBoolean(bundle)
    )

    override val steps = listOf(
        uidStep,
        autoLoginStep
    )

    /**
     * These let callers destructure the request as val (uid, flag) = method.
     */
    operator fun component1() = uidStep

    operator fun component2() = autoLoginStep

    override val scope = MethodScope.DEFAULT
}
