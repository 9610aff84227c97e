package com.yandex.passport.internal.entities

import android.os.Parcelable
import com.yandex.passport.internal.Environment2
import kotlinx.parcelize.Parcelize

/**
 * A one-time code the backend issued for an account, with the environment it belongs to and the
 * seconds it stays valid; the code is exchanged for a master token.
 */
@Parcelize
data class ProfileHolder(
    val expiresIn: Int,
    val environment: Environment2,
    val codeValue: String,
) : Parcelable
