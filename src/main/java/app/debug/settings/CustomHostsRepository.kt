package app.debug.settings

import androidx.datastore.preferences.core.edit
import app.coroutines.FlowOperator
import app.inject.ResourceKey
import app.layoutmanager.FeatureRepository
import app.settings2.customHostsDataStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

public class CustomHostsRepository(
    private val customHostsDiskDataSource: CustomHostsDiskDataSource,
    private val layoutManagerRepository: ResourceKey
) {
    private val customHostsFlow = customHostsDiskDataSource.customHostsStore
    public val customHostsSerializerFlow: FlowOperator = customHostsDiskDataSource.customHostsSerializer
    public val hostsState = MutableStateFlow<List<Any?>>(emptyList())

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
}
