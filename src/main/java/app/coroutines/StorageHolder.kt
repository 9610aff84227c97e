package app.coroutines

import app.prefs.PreferenceStore

public class StorageHolder(storage: PreferenceStore) {

    public val storage: PreferenceStore = storage
}
