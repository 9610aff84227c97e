/*
 * Parcelable wrapper that carries a string-to-string payload map.
 */
package com.yandex.passport.internal.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrackPayload(
    val payload: Map<String, String>
) : Parcelable
