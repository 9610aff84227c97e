package com.yandex.passport.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The size of a progress screen's animation: one of three presets or a custom width and height in pixels. */
sealed interface AccountData : Parcelable

@Parcelize
data object Fixed2AccountData : AccountData

@Parcelize
data object Fixed3AccountData : AccountData

@Parcelize
data object Fixed4AccountData : AccountData

@Parcelize
data class CustomAccountData(val widthPx: Int, val heightPx: Int) : AccountData
