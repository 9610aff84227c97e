package com.yandex.passport.api

import com.yandex.passport.internal.entities.Uid2

/**
 * The sign-in SDK as the host application calls it. Each call answers with a Result: a failure
 * carries the SDK's exception (account not found, no master token, IO ...).
 */
interface PassportApi {
    suspend fun getCurrentAccount(): Result<PassportAccount?>

    suspend fun getToken(uid: Uid2): Result<PassportToken>

    suspend fun getAuthorizationUrl(block: PassportAuthorizationUrlProperties.Builder.() -> Unit): Result<String>

    suspend fun setCurrentAccount(uid: Uid2): Result<Unit>

    suspend fun logout(uid: Uid2): Result<Unit>
}
