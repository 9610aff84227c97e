package com.yandex.passport.internal.credentials

import android.os.Parcelable

/** An OAuth client's id and secret, as the token requests send them. */
interface ClientCredentials : Parcelable {
    val maskedId: String
    val maskedSecret: String
    val decryptedClientId: String get() = maskedId
}
