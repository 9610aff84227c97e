package app.model2

import app.content.FeatureRepository
import app.content.SerializedContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class CachingFeatureProvider(
    private val delegate: FeatureRepository
) : FeatureRepository {

    override fun observeFeature(feature: SerializedContent, refresh: Boolean): Flow<Any> {
        // A single feature goes through the set path so it shares the same per-feature locks, and
        // each emitted map gives the requested feature's value once it has one.
        return observeFeatures(setOf(feature), refresh).mapNotNull { it[WidgetId(feature.name)] }
    }

    /**
     * Guards only the mutexes map. It is released before any per-feature lock is taken.
     */
    private val mutex = Mutex()
    private val mutexes = mutableMapOf<SerializedContent, Mutex>()

    override fun observeFeatures(features: Set<SerializedContent>, refresh: Boolean): Flow<Map<WidgetId, Any>> {
        return flow {
            // One mutex per feature, taken in sorted order and held while the delegate loads
            val featureMutexes = mutex.withLock {
                // Sorting gives every caller the same lock order, so two overlapping sets can
                // never each hold a lock the other is waiting for.
                val sortedFeatures = features.sortedBy { it }
                sortedFeatures.map { feature ->
                    mutexes.getOrPut(feature) { Mutex() }
                }
            }
            featureMutexes.forEach {
                it.lock()
            }
            // The locks stay held while the downstream collector runs. The finally block releases
            // them on completion, error or cancellation.
            try {
                emitAll(delegate.observeFeatures(features, refresh))
            } finally {
                featureMutexes.forEach {
                    it.unlock()
                }
            }
        }
    }

    override suspend fun removeFeatures(list: List<String>) {
        delegate.removeFeatures(list)
    }

    override suspend fun clearCache() {
        delegate.clearCache()
    }
}
