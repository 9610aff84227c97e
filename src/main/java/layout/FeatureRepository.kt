package layout

import com.yandex.varioqub.config.Varioqub
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

/** A feature's value as the layout manager last read it. */
class CachedFeature(val data: Any?)

/**
 * The layout manager's features, read from the experiments' active config: each key's value is the
 * JSON text served under its descriptor's name, decoded with its serializer. A key the config does
 * not serve stays null.
 */
class FeatureRepository(private val json: Json) : app.layoutmanager.FeatureRepository {
    private val features = MutableStateFlow<Map<LayoutKey, CachedFeature>?>(null)

    /** The key's feature; read from the config on first use, and again when [force] is set. */
    fun getCachedFeatureFlow(key: LayoutKey, force: Boolean): Flow<CachedFeature?> {
        if (force || features.value == null) load()
        return features.map { it?.get(key) }
    }

    /** [getCachedFeatureFlow] under the name the search view model calls. */
    fun observe(key: LayoutKey, force: Boolean): Flow<CachedFeature?> = getCachedFeatureFlow(key, force)

    /** Reads every key again (the custom hosts switch asks for it after a host change). */
    override suspend fun reload() = load()

    private fun load() {
        features.value = LayoutKey.entries.mapNotNull { key ->
            val text = Varioqub.getString(key.descriptor.b, "")
            if (text.isEmpty()) null else key to CachedFeature(json.decodeFromString(key.descriptor.a, text))
        }.toMap()
    }
}
