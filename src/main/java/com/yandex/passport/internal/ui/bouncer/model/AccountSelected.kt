package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.account.ParcelableAccount

/**
 * Account picked by the user, with its badge list.
 */
internal data class AccountSelected(
    val masterAccount: ParcelableAccount,
    val badges: List<EventFinger>,
) : BouncerAction
