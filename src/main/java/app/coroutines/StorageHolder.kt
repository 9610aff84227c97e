package app.coroutines

import app.prefs.PreferenceStore

public class StorageHolder(storage: PreferenceStore) {

    public val storage: PreferenceStore = storage

    /** The same store under the name the main view model reads. */
    public val preferences: PreferenceStore get() = storage
}
