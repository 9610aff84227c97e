package com.yandex.passport.internal.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The web session cookies stored for the account [uid]. */
@Parcelize
data class AccountList(val uid: Uid2, val cookies: String) : Parcelable
