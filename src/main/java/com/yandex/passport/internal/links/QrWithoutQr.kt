package com.yandex.passport.internal.links

import android.net.Uri
import com.yandex.passport.internal.AccountInfo

/**
 * Account may be null when no account is attached.
 */
data class QrWithoutQr(
    override val uri: Uri,
    override val account: AccountInfo?,
    override val browserName: String?
) : LinkRequest(LinkRequestKind.QrWithoutQr, uri, account, browserName)
