package app.fetch

import android.content.Intent
import app.launch.AnalyticsEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.yandex.team.app.clean.application.YandexTeamApplication
import testing.idleMainUntil
import testing.signedInStart

/**
 * A push's video-stream link reaching a signed-in app: the graph's link handlers open the stream
 * page's destination (the stream's id) on the activity's page stack, as far as the first commit
 * takes it (no page reads the destination yet).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YandexTeamApplication::class)
class StreamLinkStartTest {

    @After
    fun stop() = org.koin.core.context.stopKoin()

    @Test
    fun aPushedStreamLinkOpensTheStreamPage() {
        val controller = signedInStart()
        val activity = controller.get()
        // A notification's tap: its link in the "deeplink" extra.
        controller.newIntent(Intent().putExtra("deeplink", "https://vconf.intranet.example/streams/42"))
        idleMainUntil(30_000) { activity.pages.a().a.last().b is AnalyticsEvent }
        val page = activity.pages.a().a.last().b as AnalyticsEvent
        assertEquals(null to "42", page.templateId to page.streamId)
    }
}
