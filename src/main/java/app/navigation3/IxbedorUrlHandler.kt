/*
 * Matches a link against one of two regexes, chosen once by variant, and on a capture opens a
 * Player on the Onboarding stack. Variant 1 captures a numeric templateId and passes it as
 * Player's first argument. Every other variant captures streamId, which runs up to the first "?"
 * or "#", and passes it as the second argument. Both branches emit on dropOldestFlow, find
 * Onboarding, pop a trailing Player and then navigate.
 */
package app.navigation3

import sb.navigateTo
import sb.popLast
import android.net.Uri
import app.launch.Player
import app.launch.Onboarding
import app.navigation.LinkHandler
import app.navigation.Navigator

class IxbedorUrlHandler(val variant: Int) : LinkHandler() {
    /**
     * The pattern is used with find, so it may sit anywhere in the URL string;
     * ".../template/42/stream" yields templateId "42".
     */
    val urlPattern = when (variant) {
        1 -> Regex("ixbedor\\.intranet\\.example/template/(?<templateId>\\d+)/stream")
        else -> Regex("vconf\\.intranet\\.example/streams/(?<streamId>[^?#]+)")
    }

    /**
     * Only variant 1 reads templateId; any other variant reads streamId, matching how the pattern
     * was chosen.
     */
    override suspend fun handleUri(navigator: Navigator, uri: Uri, useContext: Boolean): Boolean = when {
        variant != 1 -> {
            val match = urlPattern.find(uri.toString())
            val streamId = match?.groups?.get("streamId")?.value
            if (streamId == null) {
                // A missing match or capture returns false and leaves navigation untouched.
                false
            } else {
                navigator.app.dropOldestFlow.tryEmit(Unit)
                val onboarding = navigator.popScreenFind<Onboarding>()
                // When the last entry holds a Player, it is popped first, so the new Player
                // replaces it instead of stacking on it.
                if (onboarding.a().a.lastOrNull()?.b is Player) {
                    onboarding.popLast()
                }
                onboarding.navigateTo(Player(null, streamId))
                true
            }
        }
        else -> {
            val match = urlPattern.find(uri.toString())
            val templateId = match?.groups?.get("templateId")?.value
            if (templateId == null) {
                false
            } else {
                navigator.app.dropOldestFlow.tryEmit(Unit)
                val onboarding = navigator.popScreenFind<Onboarding>()
                if (onboarding.a().a.lastOrNull()?.b is Player) {
                    onboarding.popLast()
                }
                onboarding.navigateTo(Player(templateId, null))
                true
            }
        }
    }
}
