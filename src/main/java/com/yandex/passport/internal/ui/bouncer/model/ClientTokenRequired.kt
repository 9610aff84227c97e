/*
 * Internal bouncer action wrapping a SuccessResult; it uses the toString that data classes
 * generate.
 */
package com.yandex.passport.internal.ui.bouncer.model

internal data class ClientTokenRequired(val bouncerResult: SuccessResult) : BouncerAction
