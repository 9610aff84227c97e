/*
 * Immutable value pairing an account with a phone string and an optional delete-message override.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import com.yandex.passport.internal.account.ParcelableAccount

internal data class Phonish(
    val masterAccount: ParcelableAccount,
    val phone: String,
    val deleteMessageOverride: String?
)
