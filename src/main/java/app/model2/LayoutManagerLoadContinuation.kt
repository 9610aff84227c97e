/*
 * Loads a set of widgets as a flow of snapshots: unless a refresh is forced, the cached state is
 * emitted first, then slot info and data are fetched through the repository for the components the
 * cache left loading. Fetched entries become widgets, are saved to the cache and are decoded with
 * each widget's own serializer. A final snapshot with nothing loading is then emitted. If either
 * fetch yields null, the flow ends after the cached emission, or with no emission when forced.
 */
package app.model2

import app.content.SerializedContent
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<WidgetsSnapshot>.LayoutManagerLoadContinuation(
    widgets: Set<SerializedContent>,
    forceRefresh: Boolean,
    repository: LayoutWidgetRepository,
) {
    val keys = widgets.map { ReactComponent(it.name) }
    val logPrefix = "LayoutManagerRepositoryImpl $keys."

    val cachedWidgets =
        if (forceRefresh) {
            repository.log(logPrefix, "Forced from network")
            // A forced refresh emits nothing here, so the collector sees only the final snapshot.
            WidgetsSnapshot(keys, emptyMap())
        } else {
            repository.readFromCache(widgets, keys, logPrefix)
                .also {
                    emit(it)
                }
        }
    val widgetsInfo = repository.getWidgetsInfo(forceRefresh, cachedWidgets.loadingComponents, logPrefix)
    if (widgetsInfo == null) return
    val responseData = repository.fetchWidgetsData(widgetsInfo, logPrefix) ?: return

    // Only keys that have both slot info and fetched data are kept
    val content =
        widgetsInfo.mapNotNull { (key, value) ->
            responseData[AvatarAccountData(key.value)]?.let { widgetContent ->
                AvatarAccountData(key.value) to
                    ReactWidget(
                        rawTitle = value.slot.title,
                        rawDuration = value.slot.duration,
                        hidden = !value.slot.enabled,
                        content = widgetContent.label,
                    )
            }
        }.toMap()
    repository.saveToCache(content)
    // Kotlin's map plus lets cached entries replace freshly decoded ones that share a key.
    emit(
        WidgetsSnapshot(
            loadingComponents = emptyList(),
            widgetsByKey =
                content.mapNotNull { (k, v) ->
                    widgets.firstOrNull { AvatarAccountData(it.name) == k }?.let {
                        // Entries whose key matches no requested widget are skipped.
                        ReactComponent(it.name) to
                            repository.resolver.decode(
                                serializer = it.serializer,
                                jsonElement = v.content,
                            )
                    }
                }.toMap() + cachedWidgets.widgetsByKey,
        ),
    )
}
