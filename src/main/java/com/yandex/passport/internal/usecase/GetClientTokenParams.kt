package com.yandex.passport.internal.usecase

import com.yandex.passport.internal.account.ParcelableAccount
import com.yandex.passport.internal.credentials.Credentials3

/**
 * Whose client token is wanted and for which client: without credentials the configured ones of
 * the account's environment are used; a new client never reads a stored token.
 */
internal data class GetClientTokenParams(
    val account: ParcelableAccount,
    val clientCredentials: Credentials3?,
    val newClient: Boolean = false,
)
