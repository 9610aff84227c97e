/*
 * Turns the set of log type names stored in the disabled-logs preference store into a flow of
 * matching LogType values.
 */
package app.debug.settings

import android.content.Context
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.logs.LogType
import app.settings2.disabledLogs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

public class DisabledLogsDiskDataSource(public val context: Context) {
    public val disabledLogsSerializer: Flow<Set<LogType>> = context.disabledLogs.data.map { preferences ->
        val names = preferences[disabledLogsPreferenceKey].orEmpty()
        // Stored names with no matching LogType entry are dropped, and a missing key gives an
        // empty set.
        LogType.entries.filter { it.name in names }.toSet()
    }

    public companion object {
        public val disabledLogsPreferenceKey = stringSetPreferencesKey("DISABLED_LOGS_PREFERENCES_KEY")
    }
}
