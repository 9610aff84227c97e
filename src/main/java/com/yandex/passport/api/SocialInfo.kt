package com.yandex.passport.api

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

/** The background of a progress screen: none (the default colour) or a drawable resource. */
sealed interface SocialInfo : Parcelable

@Parcelize
data object NoneSocialInfo : SocialInfo

@Parcelize
data class ResourceSocialInfo(@DrawableRes val resId: Int) : SocialInfo
