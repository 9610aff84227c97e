package com.yandex.passport.internal.properties

import android.os.Parcelable
import com.yandex.passport.internal.entities.Uid2
import kotlinx.parcelize.Parcelize

/**
 * The social registration part of the login properties: the account to finish registering, if
 * any, and the message shown to the user.
 */
@Parcelize
data class ClientProperties(
    val uid: Uid2?,
    val message: String?,
) : Parcelable
