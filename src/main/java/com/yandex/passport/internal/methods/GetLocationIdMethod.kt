package com.yandex.passport.internal.methods

import android.os.Bundle

/**
 * Builds the GetLocationId request with a single uid argument parsed from the Bundle, and reads
 * the reply through ExtraKey.locationId.
 */
class GetLocationIdMethod(bundle: Bundle) : MethodRequest(
    id = ApiMethodName.GetLocationId,
) {
    val uidArgument = UidArgument(uid = ParamFunctions.uid.parse(bundle))
    override val arguments = listOf(uidArgument)
    override val resultHandler = ExtraKey.locationId
}
