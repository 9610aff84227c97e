package com.yandex.passport.internal.methods

import android.os.Bundle
import com.yandex.passport.internal.entities.Uid2

/**
 * Request for PerformLinkageForce: the primary and the secondary account, linked by force (the
 * first account's info is updated with the link to the second); answers with nothing.
 */
internal class UpdateAccountInfoMethod(primaryUid: Uid2, secondaryUid: Uid2) :
    MethodRequest(ApiMethodName.PerformLinkageForce) {

    constructor(bundle: Bundle) : this(ParamFunctions.primaryUid.parse(bundle), ParamFunctions.secondaryUid.parse(bundle))

    val pairStep = TypedArgument(PAIR, primaryUid to secondaryUid)

    override val arguments: List<MethodArgument> = listOf(pairStep)

    override val resultHandler: MethodParam = MethodScope.DEFAULT

    companion object {
        /** The two uids, under the primary and the secondary uid's keys. */
        @Suppress("DEPRECATION")
        private val PAIR = BundleParam<Pair<Uid2, Uid2>>(
            ParamFunctions.primaryUid.key, false,
            { b, _ -> ParamFunctions.primaryUid.parse(b) to ParamFunctions.secondaryUid.parse(b) },
            { b, _, v ->
                ParamFunctions.primaryUid.write(b, v.first)
                ParamFunctions.secondaryUid.write(b, v.second)
            },
        )
    }
}
