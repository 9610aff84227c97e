/*
 * Uses the same QrWithoutQr kind as QrWithoutQr, takes a ParcelableAccount, and adds a From value
 * that LinkRequest never receives.
 */
package com.yandex.passport.internal.links

import android.net.Uri
import com.yandex.passport.internal.account.ParcelableAccount

data class QrWithoutQrSlider(
    val uri: Uri,
    val account: ParcelableAccount?,
    val browserName: String?,
    val from: From
) : LinkRequest(LinkRequestKind.QrWithoutQr, uri, account, browserName) {

    enum class From {
        CURRENT_ACCOUNT,
        AUTOLOGIN,
        EMPTY
    }
}
