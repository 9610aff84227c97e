/*
 * Turns the cached backend JSON into the badges that the backend configures for this Android app.
 * The JSON is read from BadgesStorage on its IO dispatcher and decoded into a BackendResult. A
 * missing cache gives an empty list. A cache that fails to decode is reported, cleared and also
 * gives an empty list. run only delegates to loadBadges.
 */
package com.yandex.passport.internal.badges

import android.content.Context
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.network.backend.BackendJson
import com.yandex.passport.internal.network.backend.requests.BackendResult
import com.yandex.passport.internal.report.CacheCorruptedEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import com.yandex.passport.common.domain.UseCase

internal class BadgesFetcher(coroutineDispatchers: CoroutineDispatchers, private val context: Context, private val badgesStorage: BadgesStorage) : UseCase<Unit, List<Badge>>(coroutineDispatchers.common()) {
    suspend fun loadBadges(): List<Badge> {
        val badgesStorage = badgesStorage
        val dispatcher: CoroutineDispatcher = badgesStorage.coroutineDispatchers.io()
        // Null here means nothing is cached yet, so no decoding is attempted.
        val storedJson: String? = withContext(dispatcher, BadgesReader(badgesStorage, null) as suspend CoroutineScope.() -> String?)
        if (storedJson == null) {
            return emptyList()
        }
        val result: BackendResult
        try {
            result = BackendJson.json.decodeFromString(BackendResult.serializer(), storedJson)
        } catch (e: SerializationException) {
            badgesStorage.badgesReporter.reportEvent(CacheCorruptedEvent.INSTANCE)
            // Clearing stops the same corrupt data from failing again on the next load.
            withContext(badgesStorage.coroutineDispatchers.io(), BadgesCacheClearer(badgesStorage, null) as suspend CoroutineScope.() -> Unit)
            return emptyList()
        }
        val appConfigurations = result.appConfigurations
        // Uses the first configuration for platform "android" whose package equals this app's
        // package name; with no match the result is empty.
        val badgeNames: List<String> = appConfigurations.firstOrNull { appConfig -> appConfig.platform == "android" && appConfig.`package` == context.packageName }?.badges ?: emptyList()
        // associateBy keeps the last badge when names repeat.
        val badgesByName = result.badges.associateBy { it.name }
        val badges = ArrayList<Badge>()
        // Output order follows the configured names, and names without a matching badge are
        // skipped.
        for (name in badgeNames) {
            val badgeOrNull = badgesByName.get(name)
            if (badgeOrNull != null) {
                val titles = badgeOrNull.strings
                val primaryTexts = LinkedHashMap<String, String>()
                // Light icon values go to primaryTexts and dark values to secondaryTexts, under
                // the same keys in icon order.
                for (entry in badgeOrNull.icons.entries) {
                    primaryTexts.put(entry.key, entry.value.light)
                }
                val secondaryTexts = LinkedHashMap<String, String>()
                for (entry in badgeOrNull.icons.entries) {
                    secondaryTexts.put(entry.key, entry.value.dark)
                }
                val badge = Badge(badgeOrNull.name, titles, primaryTexts, secondaryTexts)
                badges.add(badge)
            }
        }
        return badges
    }

    override suspend fun run(params: Unit): List<Badge> {
        return loadBadges()
    }
}
