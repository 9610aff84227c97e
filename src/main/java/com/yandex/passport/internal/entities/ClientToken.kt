package com.yandex.passport.internal.entities

import android.os.Parcelable
import com.yandex.passport.api.PassportToken
import kotlinx.parcelize.Parcelize

/** A client token: the OAuth token [value] issued to the client [decryptedClientId]. */
@Parcelize
data class ClientToken(override val value: String, val decryptedClientId: String) : PassportToken, Parcelable {
    /** The token stays out of logs. */
    override fun toString(): String = "ClientToken(value=<hidden>, decryptedClientId=$decryptedClientId)"
}
