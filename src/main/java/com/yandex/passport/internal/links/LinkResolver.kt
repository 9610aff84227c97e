/*
 * Chooses where a link came from, based on the current account or an account found by
 * GetGapByIdContinuation, and publishes a QrWithoutQrSlider request to its linkRequestData.
 */
package com.yandex.passport.internal.links

import android.net.Uri
import com.yandex.passport.internal.AccountInfo
import com.yandex.passport.internal.properties.LoginProperties

suspend fun resolveLink(
    uri: Uri,
    currentAccount: AccountInfo?,
    findGapById: GetGapByIdContinuation,
    loginProperties: LoginProperties?,
    payload: String?,
) {
    val regTrack = findGapById.findAccount(currentAccount, loginProperties)

    // 1: a current account is given, 2: an account was found, 3: neither
    val linkType = when {
        currentAccount != null -> 1
        regTrack != null -> 2
        else -> 3
    }

    // linkType 1 to 3 maps to From entries 0 to 2; for example, no current account but a found one
    // gives entries[1].
    findGapById.linkRequestData.h(QrWithoutQrSlider(uri, regTrack, payload, QrWithoutQrSlider.From.entries[linkType - 1]))
}
