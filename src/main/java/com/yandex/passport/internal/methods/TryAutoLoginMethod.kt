/*
 * Request whose single step holds auto-login properties read from the Bundle, scoped to
 * PassportAccountTarget.ACCOUNT rather than the default scope.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal class TryAutoLoginMethod(bundle: Bundle) : MethodRequest(ApiMethodName.TryAutoLogin) {

    val autoLoginStep = AutoLoginPropertiesArgument(
        MethodParams.autoLoginProperties,
        MethodParams.autoLoginProperties.read(bundle)
    )

    override val steps = listOf(
        autoLoginStep
    )

    override val scope = PassportAccountTarget.ACCOUNT
}
