/*
 * Request carrying a uid and a person profile read from the Bundle, as two ordered steps in the
 * default scope.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal class UpdatePersonProfileMethod(bundle: Bundle) :
    MethodRequest(ApiMethodName.UpdatePersonProfile) {

    val uidStep = UidArgument(
        MethodParams.uid.read(bundle)
    )

    val profileStep = ValueArgument(
        PersonProfileKind.profile,
        PersonProfileKind.profile.read(bundle)
    )

    override val steps = listOf(
        uidStep,
        profileStep
    )

    override val scope = MethodScope.DEFAULT
}
