package com.yandex.passport.internal.properties

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the progress screen of a sign-in shows: an animation, its parameters and the background;
 * each is optional.
 */
@Parcelize
data class ProgressProperties(
    val animation: Parcelable?,
    val parameters: Parcelable?,
    val background: Parcelable?,
) : Parcelable
