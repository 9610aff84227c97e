package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.common.account.Uid

/**
 * Перелогин с [uid].
 * As an action: log in again as uid; canGoBack defaults to true.
 */
internal data class Relogin(
    val uid: Uid,
    val canGoBack: Boolean = true
) : BouncerPhase, BouncerAction
