/*
 * Immutable row model for one account. It holds display strings, an optional avatar, a plus flag
 * and badges, plus the variant that RoundaboutAccountDelegate matches to choose the subtitle and
 * the avatar transformation.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import com.yandex.passport.common.url.Url as CommonUrl
import com.yandex.passport.internal.account.ParcelableAccount
import com.yandex.passport.internal.badges.Badge

internal data class DefaultAccount(
    val masterAccount: ParcelableAccount,
    val primaryDisplayName: String,
    val secondaryDisplayName: String?,
    val displayLogin: String?,
    val avatarUrl: CommonUrl?,
    val hasPlus: Boolean,
    val variant: RoundaboutItem,
    val deleteMessageOverride: String?,
    val badges: List<Badge>
)
