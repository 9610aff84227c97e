/*
 * Bouncer action saying that an account was picked, carrying that account and its badges.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.account.ParcelableAccount
import com.yandex.passport.internal.badges.Badge as EventFinger

internal data class AccountSelected(
    val masterAccount: ParcelableAccount,
    val badges: List<EventFinger>,
) : BouncerAction
