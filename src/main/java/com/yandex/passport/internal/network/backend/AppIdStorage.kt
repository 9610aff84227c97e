package com.yandex.passport.internal.network.backend

/** Which of the apps that share a master token still hold it (keys are the token's tombstone ids). */
interface AppIdStorage {
    suspend fun addAppId(s: String?)

    suspend fun removeAppIds(s: String?)

    suspend fun isAppAbsent(s: String?): Boolean
}
