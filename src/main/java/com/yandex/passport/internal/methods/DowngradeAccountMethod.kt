/*
 * Request with a uid read from the Bundle as its only step, run in the default scope.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal class DowngradeAccountMethod(bundle: Bundle) :
    MethodRequest(ApiMethodName.DowngradeAccount) {

    val uidStep = UidArgument(
        MethodParams.uid.read(bundle)
    )

    override val steps = listOf(
        uidStep
    )

    override val scope = MethodScope.DEFAULT
}
