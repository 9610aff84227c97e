/*
 * Exposes two flows read from the custom-hosts preference store: a map of custom hosts decoded
 * from a stored JSON string, and a boolean flag kept under a separate key. Each flow maps every
 * new set of preferences the store emits.
 */
package app.debug.settings

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.settings2.customHostsDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

public class CustomHostsDiskDataSource(
    public val context: Context,
    public val json: Json
) {
    public val customHostsStore: Flow<Map<String, String>> = this.context.customHostsDataStore.data.map { preferences ->
        val raw = preferences[customHostsPreferenceKey]
        // A missing or empty stored string gives an empty map without decoding; a non-empty string
        // that is not a JSON object of string values makes the decode throw inside the flow.
        if (raw.isNullOrEmpty()) emptyMap() else json.decodeFromString(MapSerializer(String.serializer(), String.serializer()), raw)
    }
    /**
     * Reads the flag under the layout-manager key and reports false until it has been written.
     */
    public val customHostsSerializer: Flow<Boolean> = this.context.customHostsDataStore.data.map { preferences ->
        preferences[layoutManagerPreferenceKey] ?: false
    }

    public companion object {
        public val customHostsPreferenceKey = stringPreferencesKey("CUSTOM_HOSTS_PREFERENCES_KEY")
        public val layoutManagerPreferenceKey = booleanPreferencesKey("LM_PREFERENCES_KEY")
    }

}
