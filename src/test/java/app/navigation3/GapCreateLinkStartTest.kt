package app.navigation3

import app.R
import java.time.Duration
import testing.layOutCompose
import testing.tapText
import testing.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.yandex.team.app.clean.application.YandexTeamApplication
import testing.idleMainUntil
import testing.linkStart

/** gap/create reaching a signed-in app: the absence type picker opens on the selected (Home) tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = YandexTeamApplication::class)
class GapCreateLinkStartTest {

    @After
    fun stop() = org.koin.core.context.stopKoin()

    @Test
    fun theLinkOpensTheAbsenceTypePicker() {
        // The link opens its screen on the selected tab's stack: the Home tab here.
        val activity = linkStart("yandex-team://gap/create") { tapText(getString(R.string.main_tab_home)) }
        val title = activity.getString(R.string.gap_type_picker_title)
        idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); title in activity.texts() }
        assertTrue(activity.texts().toString(), title in activity.texts())
    }
}
