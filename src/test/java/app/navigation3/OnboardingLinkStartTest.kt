package app.navigation3

import app.coroutines.OnboardingImageCache
import app.settings2.imagesDataStore
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.yandex.team.app.clean.application.YandexTeamApplication
import stubs.server.StubServer
import testing.idleMainUntil
import testing.mainViewModel
import testing.layOutCompose
import testing.linkStart
import testing.tapText
import testing.texts

/**
 * onboarding/N reaching a signed-in app: the onboarding N that the experiments service serves under
 * "onboardings" (fetched by the app's start; one not shown at start-up) is shown on the main screen,
 * its first page drawn over it; a tap on the page shows the next one. The start downloads its images.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YandexTeamApplication::class)
class OnboardingLinkStartTest {

    @After
    fun stop() {
        System.clearProperty("varioqub.config")
        org.koin.core.context.stopKoin()
    }

    @Test
    fun theLinkShowsThatOnboarding() {
        val server = StubServer.start()
        server.route("/img/") { StubServer.send(it, 200, "png") }
        val config = File.createTempFile("experiments", ".json")
        config.writeText("""{"onboardings":{"result":[{"id":7,"name":"n7","status":"published","androidEnabled":true,
            "showOnStartup":false,"progressTimeToReadSec":5,"screens":[{"id":70,"imageEn":"${server.url()}/img/70.png",
            "position":0,"needsCloseButton":true,"titleRu":"Seventy","titleEn":"Seventy","buttons":[]},
            {"id":71,"imageEn":"${server.url()}/img/71.png","position":1,"needsCloseButton":true,"titleRu":"Next",
            "titleEn":"Next","buttons":[]}]}]}}""")
        System.setProperty("varioqub.config", config.path)
        val activity = linkStart("yandex-team://onboarding/7", server) {
            // The link comes once the start-up onboarding check has run (it shows the app's own onboarding).
            val main = mainViewModel
            assertTrue(idleMainUntil(30_000) { main.onboardingChecked.value })
        }
        val main = activity.mainViewModel
        idleMainUntil(30_000) { main.onboardingState.value?.id == 7 }
        assertEquals(7, main.onboardingState.value?.id)
        // Its first page shows over the main screen.
        idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); "Seventy" in activity.texts() }
        assertTrue(activity.texts().toString(), "Seventy" in activity.texts() && "Next" !in activity.texts())
        activity.tapText("Seventy")
        idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); "Next" in activity.texts() }
        assertTrue(activity.texts().toString(), "Next" in activity.texts() && "Seventy" !in activity.texts())
        // Its images are in the cache that the start-up check reads.
        val images = listOf("${server.url()}/img/70.png", "${server.url()}/img/71.png")
        fun cached() = runBlocking { activity.imagesDataStore.data.first()[OnboardingImageCache.onboardingImagesKey].orEmpty() }
        assertTrue(cached().toString(), idleMainUntil(30_000) { cached().containsAll(images) })
    }
}
