/*
 * Link request of kind AuthQr, forwarding its URI, optional account and browser name to
 * LinkRequest.
 */
package com.yandex.passport.internal.links

import android.net.Uri
import com.yandex.passport.internal.AccountInfo

data class AuthQR(
    val uri: Uri,
    val account: AccountInfo?,
    val browserName: String?
) : LinkRequest(LinkRequestKind.AuthQr, uri, account, browserName)
