package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.bouncer.model.BouncerState2 as BouncerUiState

/**
 * Snapshot of the bouncer: current screen, last result, and the verification status of any
 * challenge (a VerificationStatus code: 1 UNKNOWN .. 5 NOT_NEEDED, as features/EnumLabels names them).
 */
internal data class BouncerState(
    val uiState: BouncerUiState,
    val result: UiEventType,
    val loginProperties: LoginProperties?,
    val bouncerParameters: BouncerParameters?,
    val challengeState: Int,
    val phoneNumber: String?,
)
