package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.common.account.Uid

/**
 * Phase for authorizing an account that has been deleted.
 * As an action: authorizing with an account identified only by its uid.
 */
internal data class DeletedAccountAuth(
    val uid: Uid
) : BouncerPhase, BouncerAction
