/*
 * Keeps the badges whose id maps to a JSON true in the user info, at most five of them. The user
 * info is decoded as a JSON object from rawUserInfo. Each badge is looked up there by its id.
 */
package com.yandex.passport.internal.badges

import com.yandex.passport.internal.network.backend.BackendJson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import com.yandex.passport.common.domain.UseCase

internal class BadgesFilter(coroutineDispatcher: CoroutineDispatcher) : UseCase<BadgesParams, List<Badge>>(coroutineDispatcher) {
    suspend fun filterBadges(params: BadgesParams): List<Badge> {
        val serializer = MapSerializer(String.serializer(), JsonElement.serializer())
        // Throws if rawUserInfo is not a JSON object.
        val decodeFromString: Map<String, JsonElement> = BackendJson.json.decodeFromString(serializer, params.rawUserInfo)
        val badges: List<Badge> = params.badges
        val filtered = ArrayList<Badge>()
        for (badge in badges) {
            val jsonElement: JsonElement? = decodeFromString.get(badge.id)
            // A badge is shown only when the user info holds a true flag under its id
            if (jsonElement is JsonPrimitive && jsonElement.booleanOrNull == true) {
                filtered.add(badge)
            }
        }
        // Keeps the first five matches in input order; seven matches yield the first five.
        return filtered.take(5)
    }

    override suspend fun run(params: BadgesParams): List<Badge> {
        return filterBadges(params)
    }
}
