package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.common.account.Uid

/**
 * Action for authorizing with an account identified only by its uid.
 */
data class DeletedAccountAuth(val uid: Uid) : BouncerAction
