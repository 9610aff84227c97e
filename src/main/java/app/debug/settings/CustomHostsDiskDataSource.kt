package app.debug.settings

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.coroutines.FlowOperator
import app.settings2.customHostsDataStore
import kotlinx.serialization.json.Json

public class CustomHostsDiskDataSource(
    public val context: Context,
    public val json: Json
) {
    /**
     * The store and the serializer flow both read the same customHostsDataStore data.
     */
    public val customHostsStore = SwitchingFlow(
        this.context.customHostsDataStore.data,
        this,
        0
    )
    public val customHostsSerializer = FlowOperator(
        this.context.customHostsDataStore.data,
        3
    )

    public companion object {
        // Key names are stored on disk; renaming them drops the values already saved.
        public val customHostsPreferenceKey = stringPreferencesKey("CUSTOM_HOSTS_PREFERENCES_KEY")
        public val layoutManagerPreferenceKey = booleanPreferencesKey("LM_PREFERENCES_KEY")
    }

}
