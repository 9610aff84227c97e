/*
 * Parcelable value pairing a string value with its Environment2 and an optional display name.
 */
package com.yandex.passport.internal.entities

import android.os.Parcelable
import com.yandex.passport.internal.Environment2
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrackId(
    val value: String,
    val environment: Environment2,
    val displayName: String?
) : Parcelable
