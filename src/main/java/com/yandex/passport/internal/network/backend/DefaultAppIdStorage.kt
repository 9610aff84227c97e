/*
 * Stores a set of package names under each Base64-encoded key, and records or checks this app's
 * package under the decoded key text. Every method does nothing for a null key, so callers must
 * pass keys encoded.
 */
package com.yandex.passport.internal.network.backend

import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.internal.storage.datastore.DataStoreManager
import com.yandex.passport.internal.storage.datastore.PreferenceKey
import android.util.Base64

internal class DefaultAppIdStorage(
    private val dataStoreManager: DataStoreManager,
    private val applicationDetailsProvider: ApplicationDetailsProvider
) : AppIdStorage {
    override suspend fun addAppId(s: String?) {
        if (s == null) return
        val key = PreferenceKey(String(Base64.decode(s, Base64.DEFAULT)))
        // Reads the stored set, adds this package and writes the whole set back; adding it twice
        // leaves one entry.
        val value = dataStoreManager[key].toMutableSet().apply { add((applicationDetailsProvider.getPackageName())) }
        dataStoreManager.put(key.rawKey, value)
    }

    override suspend fun removeAppIds(s: String?) {
        if (s == null) return
        dataStoreManager.remove(String(Base64.decode(s, Base64.DEFAULT)))
    }

    override suspend fun isAppAbsent(s: String?): Boolean {
        // A null key counts as present, not absent.
        if (s == null) return false
        val key = PreferenceKey(String(Base64.decode(s, Base64.DEFAULT)))
        return !dataStoreManager[key].contains((applicationDetailsProvider.getPackageName()))
    }
}
