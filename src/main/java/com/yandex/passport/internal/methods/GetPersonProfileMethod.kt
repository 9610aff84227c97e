package com.yandex.passport.internal.methods

import android.os.Bundle

/**
 * Builds the GetPersonProfile request: a uid and a profile flag are parsed from the Bundle and
 * become its arguments, and the reply is read as a person profile.
 */
class GetPersonProfileMethod(bundle: Bundle) : MethodRequest(
    id = ApiMethodName.GetPersonProfile,
) {
    val uidArgument = UidArgument(ParamFunctions.uid.parse(bundle))
    val flagArgument = ValueParam(FlagKey.personProfileFlag, FlagKey.personProfileFlag.parse(bundle))
    override val arguments = listOf(uidArgument, flagArgument)
    override val resultHandler = PersonProfileKind.PERSON_PROFILE
}
