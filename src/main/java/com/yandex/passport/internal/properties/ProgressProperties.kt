package com.yandex.passport.internal.properties

import android.os.Parcelable
import com.yandex.passport.api.AccountData
import com.yandex.passport.api.SocialInfo
import com.yandex.passport.api.UserInfo
import kotlinx.parcelize.Parcelize

/**
 * What the progress screen of a sign-in shows: an animation, its size and the background.
 */
@Parcelize
data class ProgressProperties(
    val userInfo: UserInfo,
    val accountData: AccountData,
    val socialInfo: SocialInfo,
) : Parcelable
