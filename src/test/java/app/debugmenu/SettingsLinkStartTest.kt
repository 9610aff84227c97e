package app.debugmenu

import android.content.Intent
import android.net.Uri
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.yandex.team.app.clean.app.AppActivity
import ru.yandex.team.app.clean.application.YandexTeamApplication
import stubs.server.StubServer
import testing.SdkSignIn
import testing.idleMainUntil
import testing.layOutCompose
import testing.texts

/**
 * The settings job from a signed-in start: a yandex-team://settings/about link opens the settings
 * tab's About page (the app's version and build, the device id).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YandexTeamApplication::class, qualifiers = "w411dp-h1400dp")
class SettingsLinkStartTest {

    @After
    fun stop() = org.koin.core.context.stopKoin()

    @Test
    fun theAboutLinkOpensTheAboutPage() {
        SdkSignIn(StubServer.start()).signIn(SdkSignIn.STAFF)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("yandex-team://settings/about"))
        val activity = Robolectric.buildActivity(AppActivity::class.java, intent).setup().get()
        val about = listOf("App version", "2.14.0", "Build number", "1130")
        idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); activity.texts().containsAll(about) }
        assertTrue(activity.texts().toString(), activity.texts().containsAll(about))
    }
}
