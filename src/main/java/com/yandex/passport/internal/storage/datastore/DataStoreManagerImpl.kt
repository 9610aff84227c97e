/*
 * Reads take the current snapshot of the store's data flow, and writes go through edit, which
 * applies each change as one atomic update.
 */
package com.yandex.passport.internal.storage.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first

/** Keeps the string sets in the preferences data store the component hands. */
class DataStoreManagerImpl(private val dataStore: DataStore<Preferences>) : DataStoreManager {

    /**
     * A key with no entry yields an empty set rather than null.
     */
    override suspend fun get(key: PreferenceKey): Set<String> = dataStore.data.first()[key.key].orEmpty()

    override suspend fun put(rawKey: String, value: Set<String>) {
        dataStore.edit { it[PreferenceKey(rawKey).key] = value }
    }

    override suspend fun remove(rawKey: String) {
        dataStore.edit { it.remove(PreferenceKey(rawKey).key) }
    }
}
