package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.common.account.Uid

/**
 * Phase for authorizing an account that has been deleted.
 */
internal data class DeletedAccountAuth(
    val uid: Uid
) : BouncerPhase
