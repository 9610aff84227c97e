/*
 * A BouncerAction wrapping one BouncerParameters value, compared by that value.
 */
package com.yandex.passport.internal.ui.bouncer.model

internal data class Route(val bouncerParameters: BouncerParameters) : BouncerAction
