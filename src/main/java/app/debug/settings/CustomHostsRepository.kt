package app.debug.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.layoutmanager.FeatureRepository
import app.settings2.customHostsDataStore
import dagger.Lazy as ResourceKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

public class CustomHostsRepository(
    private val customHostsDiskDataSource: CustomHostsDiskDataSource,
    private val layoutManagerRepository: ResourceKey<out FeatureRepository>
) {
    public val customHostsFlow: Flow<Map<String, String>> = customHostsDiskDataSource.customHostsStore
    public val customHostsSerializerFlow: Flow<Boolean> = customHostsDiskDataSource.customHostsSerializer
    public val hostsState = MutableStateFlow<Map<String, String>>(emptyMap())

    public suspend fun collectHosts() {
        // Takes a single snapshot; later changes to the store do not update hostsState until this
        // runs again.
        hostsState.value = customHostsFlow.first()
    }

    public suspend fun setLayoutManagerEnabled(switch: Boolean) {
        // The write must finish before the reload so the feature repository reads the new value.
        customHostsDiskDataSource.context.customHostsDataStore.edit { preferences ->
            preferences[CustomHostsDiskDataSource.layoutManagerPreferenceKey] = switch
        }
        // The layout manager has to pick up the changed setting
        (layoutManagerRepository.get() as FeatureRepository).reload()
    }

    /**
     * Stores host as the custom host of the service key (an empty host is stored as given), then
     * takes the hosts again, so the custom-hosts rows show what was typed.
     */
    @Suppress("UNCHECKED_CAST")
    public suspend fun putCustomHostBy(key: String, host: String) {
        customHostsDiskDataSource.context.customHostsDataStore.edit(
            PutEntryLambda(customHostsDiskDataSource, key, host, null) as suspend (MutablePreferences) -> Unit
        )
        collectHosts()
    }
}
