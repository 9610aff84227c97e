package com.yandex.passport.api

import android.os.Parcelable
import androidx.annotation.RawRes
import kotlinx.parcelize.Parcelize

/** The animation a progress screen shows: none (the default spinner) or a Lottie animation from a raw resource. */
sealed interface UserInfo : Parcelable

@Parcelize
data object NoneUserInfo : UserInfo

@Parcelize
data class ResourceUserInfo(@RawRes val resId: Int) : UserInfo
