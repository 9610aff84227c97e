package com.yandex.passport.internal.usecase

import android.accounts.Account

/** Which master client credentials a token was issued to: named by client id, or those of an account. */
internal sealed interface MasterCredentialsKey

/** The credentials whose client id is [value]. */
internal data class MasterCredentialsByUid(val value: String) : MasterCredentialsKey

/** The credentials of the stored [account]. */
internal data class MasterCredentialsByAccount(val account: Account) : MasterCredentialsKey
