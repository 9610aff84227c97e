/*
 * Immutable data holder for one account's uid, parent name, child and Plus flags, display strings
 * and optional avatar URL, typed as a BouncerResultBase.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.common.url.Url
import com.yandex.passport.common.account.Uid

internal data class ChildAccount(
    val uid: Uid,
    val parentName: String,
    val isChild: Boolean,
    val hasPlus: Boolean,
    val displayLogin: String,
    val primaryDisplayName: String,
    val publicName: String,
    val avatarUrl: Url?,
) : BouncerResultBase()
