package app.content

import kotlinx.coroutines.flow.Flow

/**
 * Loads the home layout's features (each a named content serializer) and stores what was loaded;
 * CachingFeatureProvider serializes the loads of one feature over another implementation.
 */
interface FeatureRepository {
    fun loadFeature(feature: SerializedContent, refresh: Boolean): Flow<SerializedContent>
    fun loadFeatures(features: Set<SerializedContent>, refresh: Boolean): Flow<SerializedContent>
    suspend fun submit(list: List<SerializedContent>)
    suspend fun flush()
}
