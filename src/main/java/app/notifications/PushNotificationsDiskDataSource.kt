/*
 * Reads the stored set of switched-off channel and event keys from the settings DataStore as a
 * flow.
 */
package app.notifications

import android.content.Context
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.settings2.settingsDataStore
import kotlinx.coroutines.flow.map

class PushNotificationsDiskDataSource(val context: Context) {

    companion object {

        val disabledNotificationsKey = stringSetPreferencesKey(
            name = "DISABLED_NOTIFICATIONS"
        )
    }

    /**
     * A missing key reads as an empty set.
     */
    val dataSource = context.settingsDataStore
        .data
        .map { it[disabledNotificationsKey].orEmpty() }

}
