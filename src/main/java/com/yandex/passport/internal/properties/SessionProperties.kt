package com.yandex.passport.internal.properties

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The web sign-in settings of a login (its webAmProperties), in the order the parcel holds them:
 * four switches, an optional text value and a last switch. No caller reads them one by one.
 */
@Parcelize
data class SessionProperties(
    val option1: Boolean,
    val option2: Boolean,
    val option3: Boolean,
    val option4: Boolean,
    val value: String?,
    val option5: Boolean,
) : Parcelable
