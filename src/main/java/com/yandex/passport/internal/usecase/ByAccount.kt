package com.yandex.passport.internal.usecase

import android.accounts.Account
import credentials.MasterCredentialsRequest

/**
 * Master credentials request that selects by Android account.
 */
data class ByAccount(val account: Account) : MasterCredentialsRequest()
