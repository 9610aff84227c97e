package com.yandex.passport.internal.links

import android.net.Uri
import com.yandex.passport.internal.AccountInfo

/**
 * Passes LinkRequestKind.AuthQr so the base class knows the link kind.
 */
data class AuthQR(
    override val uri: Uri,
    override val account: AccountInfo?,
    override val browserName: String?
) : LinkRequest(LinkRequestKind.AuthQr, uri, account, browserName)
