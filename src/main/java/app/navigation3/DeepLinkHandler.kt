/*
 * Handles deep links by a kind code given at construction. Kind 0 forwards any URI's string to the
 * app's result channel. Kinds 1 to 5 each match one leading argument word and navigate, while
 * every other case defers to the LinkHandler base. Each handleArgs branch returns false when the
 * first argument does not match and true once it has acted. Settings links first switch the home
 * tab, then wait for the settings page controller before opening a subpage.
 */
package app.navigation3

import android.net.Uri
import app.ui.compose2.GapList as CreateAction
import app.ui.compose2.EditGap as EditAction
import app.navigation.HomeTab
import app.navigation.LinkHandler
import app.navigation.Navigator
import sb.navigateTo
import app.navigation2.ComposeScreen
import app.navigation2.TestingGroundDestination
import app.navigation2.TripDocumentsScreen
import listitems.ExportModes as SettingsPage

// kind picks the single link this handler answers; other kinds fall back to the base handler
class DeepLinkHandler(val kind: Int) : LinkHandler() {
    override suspend fun handleUri(
        navigator: Navigator,
        uri: Uri,
        requiresAuth: Boolean,
    ): Boolean {
        when (kind) {
            0 -> {
                val resolvedUri = uri.toString()
                // The trySend result is ignored, so the link counts as handled even if the channel
                // does not take the string.
                navigator.app.resultChannel.trySend(resolvedUri)
                return true
            }

            else -> {
                return super.handleUri(navigator, uri, requiresAuth)
            }
        }
    }

    override suspend fun handleArgs(navigator: Navigator, args: List<Any?>): Boolean {
        when (kind) {
            1 -> {
                if (args.getOrNull(0) != "gap") return false
                // A non-String second argument makes this cast throw. An unknown or missing action
                // navigates nowhere but still reaches the true below.
                when (args.getOrNull(1) as String?) {
                    "create" -> {
                        // With no third argument, entryId is null and is passed on unchanged as
                        // personLogin.
                        val entryId = args.getOrNull(2) as String?
                        val data = CreateAction(personLogin = entryId)
                        val screen = ComposeScreen(data)
                        navigator.forwardTo(screen)
                    }

                    "edit" -> {
                        // A missing id yields null here, and a non-numeric one returns false
                        // so the link is rejected.
                        val id = (args.getOrNull(2) as String?)?.let { it.toIntOrNull() ?: return false }
                        val data = EditAction(null, id, null)
                        val screen = ComposeScreen(data)
                        navigator.forwardTo(screen)
                    }
                }
                return true
            }

            2 -> {
                if (args.getOrNull(0) != "onboarding") return false
                // A missing page name rejects the link rather than sending null.
                val page = args.getOrNull(1) as String? ?: return false
                navigator.onboardingPages.trySend(page)
                return true
            }

            3 -> {
                if (args.getOrNull(0) != "settings") return false
                // The tab switch happens before the subpage check. An unknown or absent subpage
                // therefore leaves the Settings tab selected and still returns true.
                navigator.wait<HomeTab>().navigateTo(HomeTab.Settings)
                when (args.getOrNull(1) as String?) {
                    "about" -> {
                        navigator.wait<SettingsPage>().navigateTo(SettingsPage.ABOUT)
                    }

                    "notifications" -> {
                        navigator.wait<SettingsPage>().navigateTo(SettingsPage.NOTIFICATIONS)
                    }

                    "experiments" -> {
                        navigator.wait<SettingsPage>().navigateTo(SettingsPage.EXPERIMENTS)
                    }
                }
                return true
            }

            4 -> {
                if (args.getOrNull(0) != "testing_ground") return false
                setupTestingGround(navigator)
                return true
            }

            5 -> {
                if (args.getOrNull(0) != "trip_documents") return false
                val id = args.getOrNull(1) as String? ?: return false
                // For example, args ["trip_documents", "42"] open TripDocumentsScreen(42), while
                // ["trip_documents", "abc"] return false.
                val intId = id.toIntOrNull() ?: return false
                navigator.forwardTo(TripDocumentsScreen(intId))
                return true
            }

            else -> {
                return super.handleArgs(navigator, args)
            }
        }
    }

    /**
     * Emits on tabRequests before selecting Services and pushing the destination. AuthLinkHandler
     * sends the same signal before waiting on the root controller.
     */
    suspend fun setupTestingGround(navigator: Navigator) {
        navigator.app.tabRequests.tryEmit(Unit)
        navigator.selectTab(HomeTab.Services)
        navigator.forwardTo(TestingGroundDestination("testing_ground_key", ""))
    }
}
