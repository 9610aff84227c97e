/*
 * Wraps one AccountInfo as the input for use cases such as phonish deletion.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.internal.AccountInfo

data class Params(val account: AccountInfo)
