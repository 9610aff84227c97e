package com.yandex.passport.internal.methods

import android.os.Bundle
import com.yandex.passport.internal.methods.FlagKey as FlagParam

/**
 * Asks whether auto-login is disabled for a uid parsed from the Bundle. The reply is read through
 * a flag key built in place, not through a shared constant.
 */
class IsAutoLoginDisabledMethod(bundle: Bundle) : MethodRequest(
    id = ApiMethodName.IsAutoLoginDisabled,
) {
    val uidArgument = UidArgument(ParamFunctions.uid.parse(bundle))
    override val arguments = listOf(uidArgument)
    override val resultHandler = FlagParam("is-auto-login-disabled", 2)
}
