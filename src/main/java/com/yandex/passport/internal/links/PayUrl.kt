/*
 * Link request of kind PayUrl that adds a required paySessionId, which, unlike its other fields,
 * LinkRequest never receives.
 */
package com.yandex.passport.internal.links

import android.net.Uri
import com.yandex.passport.internal.account.ParcelableAccount

data class PayUrl(
    val uri: Uri,
    val account: ParcelableAccount?,
    val paySessionId: String,
    val browserName: String?
) : LinkRequest(LinkRequestKind.PayUrl, uri, account, browserName)
