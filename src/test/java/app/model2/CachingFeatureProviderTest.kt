/*
 * Runs three loads at once through CachingFeatureProvider, over feature pairs that overlap two by
 * two. The delegate counts, per feature, how many of its loads are in flight and records the
 * highest count.
 */
package app.model2

import app.content.FeatureRepository
import app.content.SerializedContent
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.builtins.serializer
import org.junit.Assert.assertEquals
import org.junit.Test

class CachingFeatureProviderTest {

    /** Overlapping loads all finish, each feature loaded by one of them at a time. */
    @Test
    fun overlappingLoadsOfAFeatureWaitForEachOther() = runBlocking {
        val calendar = SerializedContent(String.serializer(), "calendar")
        val tray = SerializedContent(String.serializer(), "tray")
        val trips = SerializedContent(String.serializer(), "trips")
        val loading = mutableMapOf<String, Int>()
        var mostAtOnce = 0
        val delegate = object : FeatureRepository {
            override fun observeFeature(feature: SerializedContent, disableCache: Boolean) = observeFeatures(setOf(feature), disableCache)
            override fun observeFeatures(features: Set<SerializedContent>, disableCache: Boolean): Flow<Map<WidgetId, Any>> = flow {
                features.forEach { loading[it.name] = (loading[it.name] ?: 0) + 1; mostAtOnce = maxOf(mostAtOnce, loading[it.name]!!) }
                // The delay suspends while the counts are raised, so two loads of one feature
                // running together would push mostAtOnce to 2.
                delay(20)
                features.forEach { loading[it.name] = loading[it.name]!! - 1 }
                emit(features.associate { WidgetId(it.name) to it.name })
            }
            override suspend fun removeFeatures(list: List<String>) {}
            override suspend fun clearCache() {}
        }
        val provider = CachingFeatureProvider(delegate)

        val loaded = withTimeout(5_000) {
            // Each pair shares a feature with both others, so with per-feature waiting no two of
            // these loads can overlap.
            listOf(setOf(trips, tray), setOf(tray, calendar), setOf(calendar, trips))
                .map { async { provider.observeFeatures(it, true).toList().single().keys.map { id -> id.value } } }
                .awaitAll()
        }

        // Each result holds only its own two features, in the order its set listed them.
        assertEquals(listOf(listOf("trips", "tray"), listOf("tray", "calendar"), listOf("calendar", "trips")), loaded)
        // runBlocking runs every coroutine on one thread, so the unsynchronised counters are read
        // without races.
        assertEquals(1, mostAtOnce)
    }
}
