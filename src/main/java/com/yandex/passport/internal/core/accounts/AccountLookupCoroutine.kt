/*
 * Removes the app ids stored for a login through the repository's DefaultAppIdStorage.
 */
package com.yandex.passport.internal.core.accounts

import com.yandex.passport.internal.network.backend.DefaultAppIdStorage

suspend fun AccountsRepository.lookupAppIdAbsence(login: String) {
    (appIdStorage as DefaultAppIdStorage).removeAppIds(login)
}
