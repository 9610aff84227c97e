/*
 * Bouncer effect holding the selected account and a star-projected badges list, whose elements can
 * only be read as Any?.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.account.ParcelableAccount

data class SelectAccount(val selectedAccount: ParcelableAccount, val badges: List<*>) : BouncerEffect
