package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.properties.LoginProperties

/**
 * Snapshot of the bouncer: current screen, last result, and the verification status of any
 * challenge.
 */
internal data class BouncerState(
    val uiState: BouncerUiState,
    val result: UiEventType,
    val loginProperties: LoginProperties?,
    val bouncerParameters: BouncerParameters?,
    val challengeState: VerificationStatus,
    val phoneNumber: String?,
)
