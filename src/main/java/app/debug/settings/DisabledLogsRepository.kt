/*
 * Passes the disabled log types from the data source on as a flow and changes them only through an
 * edit of the disabled-logs preference store.
 */
package app.debug.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.logs.LogType
import app.settings2.disabledLogs
import kotlinx.coroutines.flow.Flow

public class DisabledLogsRepository(private val disabledLogsDiskDataSource: DisabledLogsDiskDataSource) {
    public val disabledLogsFlow: Flow<Set<LogType>> = disabledLogsDiskDataSource.disabledLogsSerializer

    /** A disabled type becomes enabled and the reverse. */
    @Suppress("UNCHECKED_CAST")
    public suspend fun toggleDisabledLog(type: LogType) {
        // The edit transform is the ToggleSetLambda object, cast to the function type that edit
        // takes; the store applies it as one read-modify-write update.
        disabledLogsDiskDataSource.context.disabledLogs.edit(ToggleSetLambda(type, null) as suspend (MutablePreferences) -> Unit)
    }
}
