package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.common.account.Uid

/**
 * Перелогин с [uid].
 */
internal data class Relogin(val uid: Uid) : BouncerPhase
