/*
 * A BouncerAction wrapping one SuccessResult, with value-based equality from data class.
 */
package com.yandex.passport.internal.ui.bouncer.model

internal data class SetCurrentAccount(
    val successResult: SuccessResult,
) : BouncerAction
