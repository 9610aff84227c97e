package com.yandex.passport.internal.account

import android.accounts.Account
import android.os.Parcelable
import com.yandex.passport.api.PassportAccount
import com.yandex.passport.internal.entities.Uid2
import kotlinx.parcelize.Parcelize

/** The account the SDK hands to the host application, passed across processes as a Parcelable. */
@Parcelize
data class PassportAccountImpl(
    override val uid: Uid2,
    override val primaryDisplayName: String,
    override val secondaryDisplayName: String?,
    override val avatarUrl: String?,
    override val nativeDefaultEmail: String?,
    override val androidAccount: Account,
) : PassportAccount, Parcelable
