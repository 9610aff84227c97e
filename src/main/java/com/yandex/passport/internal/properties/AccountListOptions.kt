package com.yandex.passport.internal.properties

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Options of the account list a sign-in offers: whether social accounts are listed. */
@Parcelize
data class AccountListOptions(val showSocial: Boolean = true) : Parcelable
