/*
 * Writes an experiments config file holding four onboardings, activates it, and runs the
 * onboarding repository's filters over it. It then runs the loader, formatter and widget mapper on
 * what is left. Onboarding 2 is disabled for Android and 3 has a maximum version of 2.0, so the
 * version filter keeps 1 and 4. The availability filter then needs every image cached and the
 * onboarding not yet recorded as shown; 4 drops there, since it is not shown on startup. A second
 * test checks that concurrent image loads are all kept in the cache.
 */
package app.onboarding

import android.app.NotificationManager
import app.coroutines.OnboardingImageCache
import app.coroutines.StorageHolder
import app.notifications.NotificationChannelsManager
import app.notifications.PushNotificationsDiskDataSource
import app.prefs.PreferenceStore
import com.yandex.varioqub.config.FetchError
import com.yandex.varioqub.config.OnFetchCompleteListener
import com.yandex.varioqub.config.Varioqub
import com.yandex.varioqub.config.VarioqubSettings
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import layout.FeatureRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.coroutines2.FirstOnboardingLoader
import app.coroutines2.OnboardingFormatter
import io.appmetrica.analytics.AppMetrica
import androidx.compose.ui.graphics.Color
import app.locale.LanguageResolver
import app.widgets.theme.WidgetDataMapper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.StubNetwork
import testing.idleMainAfterTest

/** The onboardings come from the experiments' "onboardings" value, filtered as the repository says. */
@RunWith(RobolectricTestRunner::class)
class OnboardingRepositoryTest {
    private val server = StubServer.start()
    private val net = StubNetwork(server, "")

    /**
     * Builds one screen's JSON. style is spliced in raw after the buttons array, so callers pass
     * it with a leading comma, as in the styleJson cases below.
     */
    private fun screen(id: Int, position: Int, style: String = "") =
        """{"id":$id,"imageEn":"https://img.example/$id.png","position":$position,"needsCloseButton":true,"buttons":[]$style}"""

    /**
     * Builds one onboarding's JSON. versions is raw text with a leading comma, like style. screens
     * defaults to a single screen at position 0 whose id matches the onboarding's id.
     */
    private fun onboarding(id: Int, enabled: Boolean = true, startup: Boolean = true, versions: String = "", screens: String = screen(id, 0)) =
        """{"id":$id,"name":"n$id","status":"published","androidEnabled":$enabled,"showOnStartup":$startup,
        "progressTimeToReadSec":5$versions,"screens":[$screens]}"""

    @Test
    fun theServedOnboardingsAreFilteredByStateVersionImagesAndWhatWasShown() = runBlocking {
        val config = File.createTempFile("experiments", ".json")
        // Onboarding 1 has two screens. Screen 1 is at position 1 with a readable red text colour.
        // Screen 5 is at position 0, and its styleJson is not valid JSON.
        config.writeText("""{"onboardings":{"result":[${onboarding(1, versions = ""","minAndroidVersion":"2.9"""", screens = screen(1, 1, ""","styleJson":"{\"textColor\":\"#FF0000\"}"""") + "," + screen(5, 0, ""","styleJson":"?""""))},
            ${onboarding(2, enabled = false)},${onboarding(3, versions = ""","maxAndroidVersion":"2.0"""")},
            ${onboarding(4, startup = false)}]}}""")
        // tearDown clears this property, so the file does not reach other tests.
        System.setProperty("varioqub.config", config.path)
        Varioqub.init(VarioqubSettings.Builder("team").build(), null, net.context)
        // The config is activated in onSuccess. An error fails the test through error().
        Varioqub.fetchConfig(object : OnFetchCompleteListener {
            override fun onSuccess() = Varioqub.activateConfig()
            override fun onError(message: String, error: FetchError) = error(message)
        })
        val preferences = PreferenceStore(net.context)
        val images = OnboardingImageCache(net.context, net.network)
        val repository = OnboardingImageRepository(
            net.context, StorageHolder(preferences), images,
            NotificationChannelsManager(PushNotificationsDiskDataSource(net.context), net.context.getSystemService(NotificationManager::class.java)!!),
            net.reporter, FeatureRepository(StubNetwork.appJson),
        )
        // Id 2 (androidEnabled false) and id 3 (maxAndroidVersion 2.0) are removed. Id 1 with
        // minAndroidVersion 2.9 stays, and so does 4, because showOnStartup does not matter at
        // this step.
        assertEquals(listOf(1, 4), repository.filterByVersion().map { it.id })
        // At start-up only an onboarding whose images are all cached shows.
        assertEquals(emptyList<Int>(), repository.filterUnavailable().map { it.id })
        // Onboarding 1 needs both 1.png and 5.png, because each of its two screens has an image.
        images.loadImages("https://img.example/1.png")
        images.loadImages("https://img.example/4.png")
        images.loadImages("https://img.example/5.png")
        assertEquals(listOf(1), repository.filterUnavailable().map { it.id })
        // Its pages come in order of position; a page whose style can't be read gets the default style.
        val first = FirstOnboardingLoader(repository, OnboardingFormatter(StubNetwork.appJson, net.reporter)).loadFirst()!!
        // Screen 5 comes first because its position is 0. Its unreadable style falls back to
        // #000000, and an onboarding_styles_parse_error is reported.
        assertEquals(listOf("https://img.example/5.png" to "#000000", "https://img.example/1.png" to "#FF0000"),
            first.screens.map { it.imageEn to it.styles.textColor })
        assertTrue(AppMetrica.reported.any { it.startsWith("error onboarding_styles_parse_error") })
        // The view objects the home screen shows: the English texts and images here, the style's colours read.
        val shown = WidgetDataMapper(LanguageResolver(net.context)).buildWidgetData(first, {}, { _, _ -> }, { _, _, _ -> }, {}, {}, {}, {})
        // The mapper turns the hex strings into Compose colours: #000000 becomes Color.Black and
        // #FF0000 becomes Color.Red.
        assertEquals(listOf("https://img.example/5.png" to Color.Black, "https://img.example/1.png" to Color.Red),
            shown.screens.map { it.image to it.styles.textColor })
        // Once shown, it does not show again.
        preferences.putString("LM_ONBOARDINGS_KEY", "1")
        // With id 1 stored under LM_ONBOARDINGS_KEY, onboarding 1 counts as shown, so no
        // onboarding is left.
        assertEquals(emptyList<Int>(), repository.filterUnavailable().map { it.id })
    }

    @Test
    fun imagesRecordedAtTheSameTimeAreAllKept() = runBlocking {
        val images = OnboardingImageCache(net.context, net.network)
        val urls = listOf("https://img.example/7.png", "https://img.example/8.png")
        // Both loads run as children of runBlocking and are joined before the flow is read. The
        // cache must therefore hold both URLs even though they were written at the same time.
        urls.map { launch { images.loadImages(it) } }.joinAll()
        assertTrue(images.imagesFlow.first().containsAll(urls))
    }

    @After
    fun tearDown() {
        // Pending main-looper work is run before the property is cleared and the server the
        // repository talks to is stopped.
        idleMainAfterTest()
        System.clearProperty("varioqub.config")
        server.stop()
    }
}
