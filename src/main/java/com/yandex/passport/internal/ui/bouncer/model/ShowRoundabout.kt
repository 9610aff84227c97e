/*
 * A BouncerAction wrapping one RoundaboutState, compared by that value.
 */
package com.yandex.passport.internal.ui.bouncer.model

internal data class ShowRoundabout(val roundabout: RoundaboutState) : BouncerAction
