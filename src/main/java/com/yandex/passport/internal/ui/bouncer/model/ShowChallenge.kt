/*
 * A BouncerAction wrapping one ChallengeUiState, compared by that value.
 */
package com.yandex.passport.internal.ui.bouncer.model

internal data class ShowChallenge(val challenge: ChallengeUiState) : BouncerAction
