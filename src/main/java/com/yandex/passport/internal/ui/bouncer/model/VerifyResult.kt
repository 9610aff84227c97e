/*
 * Action carrying a SuccessResult; BouncerStore.reduce leaves the state unchanged for it.
 */
package com.yandex.passport.internal.ui.bouncer.model

internal data class VerifyResult(
    val bouncerResult: SuccessResult
) : BouncerAction
