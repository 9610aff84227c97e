/*
 * Single-uid counterpart of StashValueBatchMethod: reads a uid and two strings from a Bundle into
 * three ordered steps.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

/**
 * Put particular value to stash.
 */
internal class StashValueMethod(bundle: Bundle) :
    MethodRequest(ApiMethodName.StashValue) {

    val uidStep = UidArgument(
        MethodParams.uid.read(bundle)
    )

    val valueStep = ValueArgument(
        ParamKey.key,
        ParamKey.key.readString(bundle)
    )

    val keyStep = ValueArgument(
        ExtraKey.stashKey,
        ExtraKey.stashKey.readString(bundle)
    )

    override val steps = listOf(
        uidStep,
        valueStep,
        keyStep
    )

    /**
     * Destructuring follows the order of the steps list: the uid step, then the ParamKey.key step,
     * then the stash key step.
     */
    operator fun component1() = uidStep

    operator fun component2() = valueStep

    operator fun component3() = keyStep

    override val scope = MethodScope.DEFAULT
}
