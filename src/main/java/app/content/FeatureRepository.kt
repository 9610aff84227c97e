package app.content

import app.model2.WidgetId
import kotlinx.coroutines.flow.Flow

/**
 * Loads the home layout's features (each a named content serializer): their values by feature key,
 * from the cache first and then the dashboard api; RoundaboutWidgetHolder does the work and
 * CachingFeatureProvider serializes the loads of one feature over it.
 */
interface FeatureRepository {
    fun observeFeature(feature: SerializedContent, disableCache: Boolean): Flow<Any>
    fun observeFeatures(features: Set<SerializedContent>, disableCache: Boolean): Flow<Map<WidgetId, Any>>
    suspend fun removeFeatures(list: List<String>)
    suspend fun clearCache()
}
