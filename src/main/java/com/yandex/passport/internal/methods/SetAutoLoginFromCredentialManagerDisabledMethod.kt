/*
 * Request whose only step is a boolean flag read from the Bundle; unlike
 * SetAutoLoginDisabledMethod it carries no uid.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal class SetAutoLoginFromCredentialManagerDisabledMethod(bundle: Bundle) :
    MethodRequest(ApiMethodName.SetAutoLoginFromCredentialManagerDisabled) {

    val autoLoginStep = BooleanArgument(
        BooleanParser.flag,
        BooleanParser.flag.readBoolean(bundle)
    )

    override val steps = listOf(
        autoLoginStep
    )

    override val scope = MethodScope.DEFAULT
}
