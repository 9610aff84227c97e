/*
 * Builds DebugResetViewModel over real preferences, cookie manager and web storage on the
 * Robolectric context, with a stub network and a FeatureRepository whose reload does nothing, and
 * checks its confirmation dialogs and resets. A row is opened by calling onClick on
 * viewModel.items by index. A dialog is answered through confirm, which invokes a ClickAction
 * carrying the view model and an id. The tests depend on row order: index 0 is the onboarding row,
 * index 3 the cookies row, and the five dialog flags follow the order of the rows. A finished
 * reset shows up as a toast event queued on the ToastManager.
 */
package app.debugmenu

import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageInfo
import android.webkit.CookieManager
import android.webkit.WebStorage
import androidx.test.core.app.ApplicationProvider
import app.coroutines.OnboardingImageCache
import app.coroutines.StorageHolder
import app.layoutmanager.FeatureRepository
import app.navigation.EventBus
import app.navigation.Navigator
import app.notifications.NotificationChannelsManager
import app.notifications.PushNotificationsDiskDataSource
import app.onboarding.OnboardingImageRepository
import app.prefs.PreferenceStore
import app.share.ToastManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profile.ProfileRepository
import testing.StubNetwork
import testing.idleMainAfterTest
import testing.idleMainUntil

/**
 * Debug menu, reset: each row asks for its own confirmation; the onboarding reset forgets every
 * onboarding shown, the cookies reset removes the cookies, each then says so.
 */
@RunWith(RobolectricTestRunner::class)
class DebugResetViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val net = StubNetwork(null, "")
    /**
     * Shared with the view model's repositories. The onboarding test writes keys here and
     * afterwards reads prefs.all to see which keys remain.
     */
    private val preferences = PreferenceStore(context)
    /**
     * Kept as a field so tests can read the toast events the view model sends after a reset.
     */
    private val toasts = ToastManager()
    private val viewModel = DebugResetViewModel(
        context, ProfileRepository(StorageHolder(preferences)), object : FeatureRepository { override suspend fun reload() {} },
        OnboardingImageRepository(
            context, StorageHolder(preferences), OnboardingImageCache(context, net.network),
            NotificationChannelsManager(PushNotificationsDiskDataSource(context), context.getSystemService(NotificationManager::class.java)!!),
            net.reporter, layout.FeatureRepository(StubNetwork.appJson),
        ),
        toasts, Navigator(EventBus()), CookieManager.getInstance(), WebStorage.getInstance(), PackageInfo(),
    )

    /**
     * Builds a ClickAction aimed at this view model with the given id and invokes it immediately.
     * The other arguments stay zero or empty, so only the id differs between calls.
     */
    private fun confirm(id: Int) = ClickAction(0, viewModel, DebugResetViewModel::class.java, "", "", 0, id)()

    @After
    fun idle() = idleMainAfterTest()

    @Test
    fun eachRowAsksForItsOwnConfirmationAndACancelHidesIt() {
        // Listed in the order of viewModel.items, so clicking row i must raise only dialogs[i].
        val dialogs = listOf(viewModel.onboardingDialogShown, viewModel.layoutDialogShown, viewModel.assessmentDialogShown,
            viewModel.cookiesDialogShown, viewModel.webViewDialogShown)
        // The id passed to answer each row's dialog, paired with dialogs by index. Each id must
        // hide only its own row's dialog.
        val cancels = listOf(21, 23, 25, 17, 19)
        dialogs.indices.forEach { row ->
            viewModel.items[row].onClick()
            // Exactly one flag may be true. For row 1, for example, the expected list is [false,
            // true, false, false, false].
            assertEquals(dialogs.indices.map { it == row }, dialogs.map { it.value })
            confirm(cancels[row])
            assertFalse(dialogs[row].value)
        }
    }

    @Test
    fun theOnboardingResetForgetsTheShownOnboardings() {
        // Three onboarding keys plus one unrelated key. The reset must remove all three and keep
        // "other", which the key-set check below enforces.
        preferences.putString("ONBOARDING_STORAGE_KEY", "true")
        preferences.putString("ONBOARDING_NOTIFICATIONS_STORAGE_KEY", "true")
        preferences.putString("LM_ONBOARDINGS_KEY", "1,4")
        preferences.putString("other", "kept")
        viewModel.items[0].onClick()
        assertTrue(viewModel.onboardingDialogShown.value)
        confirm(20)
        assertFalse(viewModel.onboardingDialogShown.value)
        assertEquals(setOf("other"), preferences.prefs.all.keys)
        // tryReceive does not suspend, so the toast must already be queued when confirm returns.
        assertNotNull(toasts.events.tryReceive().getOrNull())
    }

    @Test
    fun theCookiesResetRemovesTheCookies() {
        val cookies = CookieManager.getInstance()
        cookies.setCookie("https://portal.example", "Session_id=1")
        viewModel.items[3].onClick()
        // Confirming with this id must both hide the dialog and start removing the cookies.
        confirm(26)
        assertFalse(viewModel.cookiesDialogShown.value)
        // Cookie removal may finish only after work on the main looper, so the test polls
        // hasCookies instead of checking it immediately.
        idleMainUntil { !cookies.hasCookies() }
        assertFalse(cookies.hasCookies())
        assertNotNull(toasts.events.tryReceive().getOrNull())
    }
}
