package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.common.account.Uid

/**
 * Action to log in again as uid; canGoBack defaults to true.
 */
data class Relogin(
    val uid: Uid,
    val canGoBack: Boolean = true
) : BouncerAction
