/*
 * Link request of kind QrWithoutQr, shaped like AuthQR but with its own kind.
 */
package com.yandex.passport.internal.links

import android.net.Uri
import com.yandex.passport.internal.AccountInfo

data class QrWithoutQr(
    val uri: Uri,
    val account: AccountInfo?,
    val browserName: String?
) : LinkRequest(LinkRequestKind.QrWithoutQr, uri, account, browserName)
