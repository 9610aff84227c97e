package com.yandex.passport.internal.storage.datastore

/** The SDK's data store of string sets by key. */
interface DataStoreManager {

    /** The set stored under [key]; an empty set when there is none. */
    suspend operator fun get(key: PreferenceKey): Set<String>

    suspend fun put(rawKey: String, value: Set<String>)

    /** Drops the entry of [rawKey]. */
    suspend fun remove(rawKey: String)
}
