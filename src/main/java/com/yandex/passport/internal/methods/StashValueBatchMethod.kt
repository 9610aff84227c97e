/*
 * Reads a list of uids and two strings from a Bundle and exposes them as three ordered steps in
 * the default scope.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

/**
 * Put particular value to batch of stashes associated with particular uids.
 */
internal class StashValueBatchMethod(bundle: Bundle) :
    MethodRequest(ApiMethodName.StashValueBatch) {

    val batchStep = ListArgument(
        UidParamHolder.uids,
        UidParamHolder.uids.readList(bundle)
    )

    val valueStep = ValueArgument(
        ParamKey.key,
        ParamKey.key.readString(bundle)
    )

    val keyStep = ValueArgument(
        ExtraKey.stashKey,
        ExtraKey.stashKey.readString(bundle)
    )

    /**
     * Step order matches component1 to component3, so destructuring yields the uids, then the
     * ParamKey.key string, then the stash key string.
     */
    override val steps = listOf(
        batchStep,
        valueStep,
        keyStep
    )

    operator fun component1() = batchStep

    operator fun component2() = valueStep

    operator fun component3() = keyStep

    override val scope = MethodScope.DEFAULT
}
