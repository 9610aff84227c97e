/*
 * RouterContract value pairing login properties with an optional selected account, which may be
 * null.
 */
package com.yandex.passport.internal.ui.router

import com.yandex.passport.internal.account.ParcelableAccount
import com.yandex.passport.internal.properties.LoginProperties

internal data class MailGimap(
    val loginProperties: LoginProperties,
    val selectedAccount: ParcelableAccount?
) : RouterContract
