package app.debug.settings

import android.content.Context
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.coroutines.FlowOperator
import app.settings2.disabledLogsDataStore

public class DisabledLogsDiskDataSource(public val context: Context) {
    public val disabledLogsSerializer = FlowOperator(context.disabledLogsDataStore.data, 4)

    public companion object {
        // Key name is stored on disk; renaming it drops the saved set of disabled logs.
        public val disabledLogsPreferenceKey = stringSetPreferencesKey("DISABLED_LOGS_PREFERENCES_KEY")
    }
}
