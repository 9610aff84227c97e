package app.main

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.R
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.impl.ApiService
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
import testing.semanticsNodes

/**
 * The program's start with an account signed in to the SDK: the app takes the current account and
 * its token, and the root screen is the main screen with its tab bar.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YandexTeamApplication::class)
class SignedInStartTest {

    @After
    fun stop() = org.koin.core.context.stopKoin()

    private fun texts(activity: AppActivity) =
        activity.semanticsNodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    @Test
    fun aSignedInSessionStartsOnTheMainScreenWithItsTabs() {
        SdkProvider.current = Uid2.create(Environment2.TEAM_PRODUCTION, 1130000000000001)
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        Robolectric.setupContentProvider(SdkProvider::class.java, ApiService.authority(app.packageName))
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        val tabs = listOf(R.string.main_tab_home, R.string.main_tab_search, R.string.main_tab_calendar,
            R.string.main_tab_services, R.string.main_tab_settings).map(activity::getString)
        // The tab bar is the main screen's last row, under the selected tab's page.
        idleMainUntil(30_000) { texts(activity).takeLast(tabs.size) == tabs }
        assertEquals(tabs, texts(activity).takeLast(tabs.size))
    }
}
