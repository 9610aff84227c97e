package com.yandex.passport.internal.properties

import android.os.Parcelable
import com.yandex.passport.internal.entities.Uid2
import kotlinx.parcelize.Parcelize

/**
 * What the logout screen is started with (AutoLoginContract puts it in the intent under
 * "passport-logout-properties"): the account to log out and the look of its progress screen.
 */
@Parcelize
data class LogoutProperties(
    val uid: Uid2,
    val progressProperties: ProgressProperties,
) : Parcelable
