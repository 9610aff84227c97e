/*
 * Serves feature values from a disk cache and refreshes them from a widgets API, as a flow that
 * can emit twice. observeFeatures first emits whatever cached entries match the current app
 * version, then, only if some requested key is missing or stale, loads the widget list (the disk
 * copy while it is under a day old, otherwise the API). It fetches data for those widgets, stores
 * each status-200 item with its own expiry, and emits a fresh read of the cache. A shared mutex
 * serializes reading and rewriting the widget list across concurrent collectors.
 */
package app.model2

import analytics.AnalyticsReporter
import app.content.FeatureRepository
import app.content.SerializedContent as Feature
import app.launch.AppVersionProvider as UserId
import app.model2.WidgetData as CountedItem
import app.model2.WidgetDiskCache as AccountParams
import app.model2.WidgetId as ProcessDeleteContinuation
import app.model2.WidgetInfo as ScheduleEntry
import app.model2.WidgetInfoCache as CachedWidgets
import app.settings2.Storage as SettingsStore
import kotlin.Any as FeatureValue
import kotlin.Pair as CancelGapContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.json.Json
import logging.Logger
import timezone.TimezoneProvider
import tracking.AnalyticsError
import tracking.AnalyticsSource
import tracking.Platform
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.minutes

internal class RoundaboutWidgetHolder(
    private val api: WidgetsApi,
    private val cache: WidgetsCache,
    private val analytics: AnalyticsReporter,
    private val clock: Clock,
    private val resolver: Json,
    private val userId: UserId,
    settings: SettingsStore,
    private val dispatcher: TimezoneProvider
) : FeatureRepository {

    /**
     * Unwraps a single feature's value; if an emitted map lacks that feature's key, checkNotNull
     * throws IllegalStateException and the flow fails.
     */
    override fun observeFeature(feature: Feature, disableCache: Boolean): Flow<FeatureValue> {
        return observeFeatures(setOf(feature), disableCache)
            .map {
                checkNotNull(it[ProcessDeleteContinuation(feature.name)])
            }
    }

    override fun observeFeatures(
        features: Set<Feature>,
        disableCache: Boolean
    ): Flow<Map<ProcessDeleteContinuation, FeatureValue>> = flow {
        // Used only as a log prefix; for features named a and b it is "a, b".
        val requestId = features.joinToString { it.name }
        val keys = ArrayList(features.map { ProcessDeleteContinuation(it.name) })

        // Values are emitted even for stale entries; the expired list only decides whether the
        // network is tried.
        val (expired, cached) = readFromCache(features, keys, requestId)
        emit(cached)

        // Either step returning null ends the flow after the first emission, so network failure
        // leaves the cached values as the last result.
        val widgetsInfo = getWidgetsInfo(disableCache, expired, requestId) ?: return@flow
        val widgetsData = fetchWidgetsData(widgetsInfo, requestId) ?: return@flow
        saveToCache(widgetsInfo, widgetsData)

        // Re-reads the whole cache rather than merging, and keeps only the values; the new expired
        // list is ignored.
        emit(readFromCache(features, keys, requestId).component2())
    }

    override suspend fun removeFeatures(list: List<String>) {
        // Only the per-feature entries are removed; the widget list stored by writeInfo is left as
        // it is.
        cache.remove(list.map { ProcessDeleteContinuation(it) })
    }

    override suspend fun clearCache() {
        cache.clear()
    }

    private fun log(key: String, message: String) {
        Logger.log("$key $message")
    }

    /**
     * Returns the keys that need refreshing paired with decoded values for every cached key. When
     * nothing usable is cached, every requested key counts as expired.
     */
    private suspend fun readFromCache(
        features: Set<Feature>,
        keys: ArrayList<ProcessDeleteContinuation>,
        id: String
    ): CancelGapContinuation<List<ProcessDeleteContinuation>, Map<ProcessDeleteContinuation, FeatureValue>> {
        val uid = userId.versionName
        val now = clock.now()
        // Entries saved by another version of the app are dropped, so an update behaves like an
        // empty cache.
        val allCached = cache.loadAll(keys).filterValues { a -> a.appVersion == uid }
        if (allCached.isEmpty()) {
            log(id, "Cache is empty")
            return CancelGapContinuation(
                keys,
                emptyMap()
            )
        }

        val zone = dispatcher.zone()
        // Starts from all requested keys and removes the fresh ones, so keys absent from the cache
        // stay expired; the copy keeps the caller's list unchanged.
        val expired = ArrayList(keys)
        for ((key, entry) in allCached) {
            // The bound is inclusive: an entry whose expiresAt equals now is still fresh.
            if (now <= entry.expiresAt) {
                val timezone = entry.timeZone
                // An entry bound to another timezone is treated as expired
                if (timezone != null && timezone != zone) {
                    continue
                }
                expired.remove(ProcessDeleteContinuation(key.value))
            }
        }
        log(id, "Read from cache ${allCached.keys.sortedBy { it.value }}. Expired: $expired")

        val resolved: Map<ProcessDeleteContinuation, FeatureValue> =
            allCached.mapValues { (key, entry) ->
                val feature = features.first { it.name == key.value }
                // Each value is decoded with its own feature's serializer; a decoding error is not
                // caught here and fails the flow.
                resolver.decodeFromString(feature.serializer, entry.content) as FeatureValue
            }

        return CancelGapContinuation(expired, resolved)
    }

    /**
     * Returns widget info limited to the requested keys, or null when there is nothing to refresh
     * or loading failed. With force set, the disk copy is skipped but the freshly fetched list
     * still overwrites it.
     */
    private suspend fun getWidgetsInfo(
        force: Boolean,
        keys: List<ProcessDeleteContinuation>,
        id: String
    ): Map<WidgetInfoId, ScheduleEntry>? {
        if (keys.isEmpty()) {
            log(id, "Network skipped due to cache")
            return null
        }

        return runCatching {
            // Holding the lock across read, fetch and write means a second collector waits and
            // then finds the list just written, unless it forces.
            mutex.withLock {
                val cached = if (force) null else cache.readInfo()

                val now = clock.now()

                val widgets: Map<WidgetInfoId, ScheduleEntry> =
                    if (cached != null && cached.expiresAt >= now) {
                        log(id, "Read widgets info from disk")
                        cached.widgets
                    } else {
                        val response = api.fetchWidgets()
                        // The widget list stays valid for one day from the fetch.
                        cache.writeInfo(CachedWidgets(response.widgets, now + 1.days))
                        response.widgets
                    }

                // A widget is kept only if its template's reactComponent names one of the
                // requested keys.
                widgets.filterValues { ProcessDeleteContinuation(it.template.reactComponent) in keys }
            }
        }.onSuccess {
            analytics.reportEvent(
                "lm_widgets_request_success",
                "layout_manager",
                AnalyticsSource,
                "Успешное получение виджетов LM",
                setOf(Platform.ANDROID, Platform.IOS)
            )
        }.onFailure {
            log(id, "getWidgetsInfo ERROR ${it.message}")
            analytics.reportEvent(
                "lm_widgets_request_error",
                "layout_manager",
                AnalyticsError(it),
                "Ошибка получения виджетов LM",
                setOf(Platform.ANDROID, Platform.IOS)
            )
        }.getOrNull()
    }

    /**
     * Requests data for the given widgets over a seven-day window from now. Any thrown error is
     * reported and yields null. Entries whose status is not 200 are logged, reported and dropped.
     */
    private suspend fun fetchWidgetsData(
        widgetsInfo: Map<WidgetInfoId, ScheduleEntry>,
        id: String
    ): Map<ProcessDeleteContinuation, CountedItem>? {
        val items = runCatching {
            val now = clock.now()
            api.fetchWidgetsData(
                widgetsInfo.keys.map { it.value },
                now,
                now + 7.days
            )
        }.onSuccess {
            log(id, "fetchWidgetsData SUCCESS ${widgetsInfo.values.joinToString { it.template.reactComponent }}")
            analytics.reportEvent(
                "lm_widgets_data_request_success",
                "layout_manager",
                AnalyticsSource,
                "Успешное получение данных виджетов LM",
                setOf(Platform.ANDROID, Platform.IOS)
            )
        }.onFailure {
            log(id, "fetchWidgetsData ERROR ${it.message}")
            analytics.reportEvent(
                "lm_widgets_data_request_error",
                "layout_manager",
                AnalyticsError(it),
                "Ошибка получения данных виджетов LM",
                setOf(Platform.ANDROID, Platform.IOS)
            )
        }.getOrElse { return null }

        return items.handlesData.entries.mapNotNull {
            if (it.value.status == 200) {
                it.key to it.value
            } else {
                log(id, "Wrong status ${it.value.status}")
                analytics.reportEvent(
                    "lm_widgets_data_widget_wrong_status",
                    "layout_manager",
                    AnalyticsError(IllegalStateException(it.value.status.toString())),
                    "В данных виджетов LM приехал виджет со статусом != 200",
                    setOf(Platform.ANDROID)
                )

                null
            }
        }.toMap()
    }

    /**
     * Every data key must have matching info, or getValue throws. Entries are stored under the
     * template's reactComponent, tagged with the app version.
     */
    private suspend fun saveToCache(
        widgetsInfo: Map<WidgetInfoId, ScheduleEntry>,
        widgetsData: Map<ProcessDeleteContinuation, CountedItem>
    ) {
        val uid = userId.versionName
        val now = clock.now()
        val items = widgetsData.map { (widgetId, data) ->
            // Each data item is kept under its widget's feature key, for as long as its template says.
            val value = widgetsInfo.getValue(WidgetInfoId(widgetId.value)).template
            val expire = now + value.handleRefreshTimeoutMinutes.minutes
            var zone: TimeZone? = null
            // Example with a 90-minute timeout: at 10:00 the expiry is 11:30 and no zone is
            // stored. At 23:00 it would be 00:30, so it is capped at midnight and the zone is
            // recorded.
            val expiry = if (!value.handleIsRefreshDayChange) {
                expire
            } else {
                // The zone is recorded only when midnight caps the expiry, because that midnight
                // depends on the zone; readFromCache treats the entry as expired once the zone
                // changes.
                val currentZone = dispatcher.zone()
                // Such entries live no longer than the start of the next day
                val tomorrow = (now + 1.days)
                    .toLocalDateTime(currentZone)
                    .date
                    .atStartOfDayIn(currentZone)
                if (tomorrow >= expire) {
                    expire
                } else {
                    zone = currentZone
                    tomorrow
                }
            }

            ProcessDeleteContinuation(value.reactComponent) to AccountParams(
                uid,
                expiry,
                zone,
                data.content
            )
        }.toMap()
        cache.saveAll(items)
    }

    /**
     * Declared after the methods, but initialized at construction, before any flow can call
     * getWidgetsInfo.
     */
    private val mutex = Mutex()
}
