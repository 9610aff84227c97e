/*
 * Keys a master credentials lookup by Android account, compared by value.
 */
package com.yandex.passport.internal.usecase

import android.accounts.Account

internal data class ByAccount(val account: Account) : MasterCredentialsKey
