package com.yandex.passport.internal.properties

import android.os.Parcelable
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.internal.Environment2
import kotlinx.parcelize.Parcelize

/**
 * What the user menu screen is opened with (the extra "passport-show-user-menu-properties"): its
 * theme, the environment of the accounts and the progress screen's looks, in the parcel's order.
 */
@Parcelize
data class SocialProperties(
    val theme: PassportTheme,
    val environment: Environment2,
    val progressProperties: ProgressProperties,
) : Parcelable
