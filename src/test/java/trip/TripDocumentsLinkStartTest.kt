package trip

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.R
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.yandex.team.app.clean.application.YandexTeamApplication
import testing.idleMainUntil
import testing.layOutCompose
import testing.tapText
import testing.texts
import testing.signedInStart

/**
 * A trip_documents/ID link tapped while a signed-in app shows its Home tab: the trip's documents
 * screen lists the documents stored for the trip, and a tapped one is opened in an app that views
 * it (through the app's file provider); the screen's back arrow returns to the tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YandexTeamApplication::class)
class TripDocumentsLinkStartTest {

    @After
    fun stop() = org.koin.core.context.stopKoin()

    @Test
    fun theLinkListsTheTripsDocumentsAndATappedOneIsOpened() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        File(app.cacheDir, "trips/7").apply { mkdirs() }.resolve("ticket.pdf").writeText("%PDF-1.4")
        val controller = signedInStart()
        val activity = controller.get()
        activity.tapText(activity.getString(R.string.main_tab_home))
        // The link reaches the running activity (singleTask) as a new intent.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("yandex-team://trip_documents/7")))
        idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); "ticket.pdf" in activity.texts() }
        assertEquals(activity.texts().toString(), listOf("Trip documents", "ticket.pdf"),
            activity.texts().filter { it == "Trip documents" || it == "ticket.pdf" })

        activity.tapText("ticket.pdf")
        var opened: Intent? = null
        idleMainUntil { opened = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }; opened != null }
        assertEquals("content://${app.packageName}.fileprovider/trips/7/ticket.pdf", opened?.data.toString())

        // The header's back arrow presses the activity's back: the Home tab's root shows again.
        activity.tapText("Back")
        assertTrue(idleMainUntil { activity.layOutCompose(); "Trip documents" !in activity.texts() })
        assertFalse(activity.isFinishing)
    }
}
