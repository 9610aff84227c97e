/*
 * Immutable value that holds a child account, the login properties to use with it, and the name,
 * login, optional avatar and plus flag used to display it.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import com.yandex.passport.common.url.Url as CommonUrl
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.bouncer.model.ChildAccount

internal data class ChildInfoAccount(
    val childAccount: ChildAccount,
    val loginProperties: LoginProperties,
    val primaryDisplayName: String,
    val displayLogin: String,
    val avatarUrl: CommonUrl?,
    val hasPlus: Boolean
)
