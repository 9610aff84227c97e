package com.yandex.passport.internal.link_auth

import android.os.Parcelable
import com.yandex.passport.internal.Environment2
import kotlinx.parcelize.Parcelize

/**
 * What GetQrLink answers with: the link a QR code shows (the device code's verification link), the
 * track it signs in to, its csrf token, the user code, how long it lasts and the url to verify it.
 */
@Parcelize
data class QrLinkInfo(
    val environment: Environment2,
    val checkLinkUrl: String,
    val trackId: String,
    val csrfToken: String?,
    val userCode: String,
    val expiresIn: Long,
    val verifyUrl: String?,
) : Parcelable
