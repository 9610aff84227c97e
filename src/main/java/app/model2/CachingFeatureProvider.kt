package app.model2

import app.content.FeatureRepository
import app.content.SerializedContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class CachingFeatureProvider(
    private val delegate: FeatureRepository
) : FeatureRepository {

    override fun loadFeature(feature: SerializedContent, refresh: Boolean): Flow<SerializedContent> {
        // A single feature goes through the set path so it shares the same per-feature locks, and
        // every emitted item is replaced by the requested feature.
        return loadFeatures(setOf(feature), refresh).map { feature }
    }

    /**
     * Guards only the mutexes map. It is released before any per-feature lock is taken.
     */
    private val mutex = Mutex()
    private val mutexes = mutableMapOf<SerializedContent, Mutex>()

    override fun loadFeatures(features: Set<SerializedContent>, refresh: Boolean): Flow<SerializedContent> {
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
                emitAll(delegate.loadFeatures(features, refresh))
            } finally {
                featureMutexes.forEach {
                    it.unlock()
                }
            }
        }
    }

    override suspend fun submit(list: List<SerializedContent>) {
        delegate.submit(list)
    }

    override suspend fun flush() {
        delegate.flush()
    }
}
