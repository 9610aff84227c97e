package com.yandex.passport.internal.storage.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey

/** The key of a string set the SDK keeps in its data store, by its raw name. */
class PreferenceKey(val rawKey: String) {
    val key: Preferences.Key<Set<String>> get() = stringSetPreferencesKey(rawKey)
}
