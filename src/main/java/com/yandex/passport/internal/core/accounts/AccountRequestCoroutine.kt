/*
 * Removes the stored app ids for the login carried in an AccountRequest.
 */
package com.yandex.passport.internal.core.accounts

import com.yandex.passport.internal.network.backend.DefaultAppIdStorage
import requests.AccountRequest

suspend fun AccountsRepository.requestAppIdRemoval(request: AccountRequest) {
        // A value that is not a String throws ClassCastException here.
        val login = request.value as String
        (this.appIdStorage as DefaultAppIdStorage).removeAppIds(login)
    }
