/*
 * Works out which notification channels or keys count as switched off, from two sources: channels
 * the system reports at importance NONE, and keys kept in the settings DataStore.
 * disabledChannelsFlow joins both into one set. The system half only changes when
 * refreshDisabledChannels runs, so readers call it first, as isMessagingEnabled does. setDisabled
 * and isChannelEnabled write the stored half.
 */
package app.notifications

import android.app.NotificationManager
import androidx.datastore.preferences.core.edit
import app.settings2.settingsDataStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

class NotificationChannelsManager(
    private val pushNotificationsDiskDataSource: PushNotificationsDiskDataSource,
    val notificationManager: NotificationManager
) {

    /**
     * System-side half, a snapshot that stays empty until refreshDisabledChannels is called.
     */
    private val disabledChannelsState = MutableStateFlow<Set<String>>(emptySet())

    /**
     * Union of both halves that emits again when either changes; {"a"} from the system and {"b"}
     * stored give {"a","b"}.
     */
    val disabledChannelsFlow = combine(
        disabledChannelsState,
        pushNotificationsDiskDataSource.dataSource
    ) { first, second ->
        first + second
    }

    
    suspend fun isMessagingEnabled(): Boolean {
        refreshDisabledChannels()
        val disabledChannels = disabledChannelsFlow.first()
        // True only if neither of the two keys is in the union and notifications are allowed
        // app-wide.
        return !(disabledChannels.contains("calendar") ||
            disabledChannels.contains("calendar-meeting-reminder") ||
            !notificationManager.areNotificationsEnabled())
    }

    
    suspend fun isChannelEnabled(channelId: String): Boolean {
        val channel = notificationManager.getNotificationChannel(channelId)
        if (channel != null && channel.importance == NotificationManager.IMPORTANCE_NONE) {
            return false
        }
        // The system sees this channel as on, so any stored off mark for the id is removed; this
        // check also writes.
        pushNotificationsDiskDataSource.context.settingsDataStore.edit { preferences ->
            val key = PushNotificationsDiskDataSource.disabledNotificationsKey
            preferences[key] = preferences[key].orEmpty() - channelId
        }
        return true
    }

    fun refreshDisabledChannels() {
        val disabledChannels = notificationManager.notificationChannels
            .mapNotNull { channel ->
                channel.id.takeIf { channel.importance == NotificationManager.IMPORTANCE_NONE }
            }
            .toHashSet()
        disabledChannelsState.value = disabledChannels
    }

    /** Stores [key] (a channel's tag or an event's key) as switched off, or as on again. */
    suspend fun setDisabled(key: String, disabled: Boolean) {
        pushNotificationsDiskDataSource.context.settingsDataStore.edit { preferences ->
            val stored = preferences[PushNotificationsDiskDataSource.disabledNotificationsKey].orEmpty()
            preferences[PushNotificationsDiskDataSource.disabledNotificationsKey] = if (disabled) stored + key else stored - key
        }
    }
}
