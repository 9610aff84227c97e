package com.yandex.passport.internal.links

import android.net.Uri
import com.yandex.passport.internal.account.ParcelableAccount

/**
 * Unlike the others, carries a required paySessionId alongside the link.
 */
data class PayUrl(
    override val uri: Uri,
    override val account: ParcelableAccount?,
    val paySessionId: String,
    override val browserName: String?
) : LinkRequest(LinkRequestKind.PayUrl, uri, account, browserName)
