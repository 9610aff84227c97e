package app.onboarding

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import app.R
import app.home.MainViewModel
import com.yandex.varioqub.config.FetchError
import com.yandex.varioqub.config.OnFetchCompleteListener
import com.yandex.varioqub.config.Varioqub
import com.yandex.varioqub.config.VarioqubSettings
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.yandex.team.app.clean.app.AppActivity
import ru.yandex.team.app.clean.application.YandexTeamApplication
import testing.SdkProvider
import testing.idleMainUntil
import testing.tapText
import testing.texts

/**
 * An onboarding/N link reaching a signed-in app: the onboarding N that the experiments' "onboardings"
 * value configures becomes the main screen's onboarding, its pages in the order of their positions.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YandexTeamApplication::class)
class OnboardingLinkStartTest {

    @After
    fun stop() {
        System.clearProperty("varioqub.config")
        org.koin.core.context.stopKoin()
    }

    private fun screen(id: Int, position: Int) =
        """{"id":$id,"imageEn":"https://img.example/$id.png","position":$position,"needsCloseButton":true,"buttons":[]}"""

    @Test
    fun theLinkShowsTheOnboardingOfThatIdWithItsPagesInOrder() {
        val config = File.createTempFile("experiments", ".json")
        config.writeText("""{"onboardings":{"result":[{"id":7,"name":"n7","status":"published","androidEnabled":true,
            "showOnStartup":false,"progressTimeToReadSec":5,"screens":[${screen(71, 1)},${screen(72, 0)}]}]}}""")
        System.setProperty("varioqub.config", config.path)
        // Nothing in the program's start initialises and fetches the experiments yet (the first
        // commit's fetch at sign-in stands in another start-up version, main/StartupStateCollector):
        // done here.
        Varioqub.init(VarioqubSettings.Builder("team").build(), null, ApplicationProvider.getApplicationContext())
        Varioqub.fetchConfig(object : OnFetchCompleteListener {
            override fun onSuccess() = Varioqub.activateConfig()
            override fun onError(message: String, error: FetchError) = error(message)
        })
        SdkProvider.register(SdkProvider.STAFF)
        val controller = Robolectric.buildActivity(AppActivity::class.java).setup()
        val activity = controller.get()
        val home = activity.getString(R.string.main_tab_home)
        idleMainUntil(30_000) { home in activity.texts() }
        activity.tapText(home)
        val main = ViewModelProvider(activity)[MainViewModel::class.java]
        idleMainUntil { main.onboardingChecked.value }

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("yandex-team://onboarding/7")))
        idleMainUntil(30_000) { main.onboardingState.value?.id == 7 }
        val shown = main.onboardingState.value!!
        assertEquals(7, shown.id)
        assertEquals(listOf("https://img.example/72.png", "https://img.example/71.png"), shown.screens.map { it.image })
    }
}
