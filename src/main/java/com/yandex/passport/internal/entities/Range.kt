package com.yandex.passport.internal.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A device code the service issued: how often to poll for it ([interval], seconds), how long it
 * lives ([expiresIn], seconds), the code itself, the code the user types and where they type it.
 */
@Parcelize
data class Range(
    val interval: Int,
    val expiresIn: Int,
    val deviceCode: String,
    val userCode: String,
    val verificationUrl: String?,
) : Parcelable
