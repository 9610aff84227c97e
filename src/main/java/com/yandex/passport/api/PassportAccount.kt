package com.yandex.passport.api

import android.accounts.Account
import com.yandex.passport.internal.entities.Uid2

/** A signed-in account as the host application sees it. */
interface PassportAccount {
    val uid: Uid2
    val primaryDisplayName: String
    val secondaryDisplayName: String?
    val avatarUrl: String?
    val nativeDefaultEmail: String?
    val androidAccount: Account
}
