/*
 * Pairs one ParcelableAccount with its list of badges as a BouncerResultBase value.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.account.ParcelableAccount
import com.yandex.passport.internal.badges.Badge

internal data class CommonAccount(
    val masterAccount: ParcelableAccount,
    val badges: List<Badge>,
) : BouncerResultBase()
