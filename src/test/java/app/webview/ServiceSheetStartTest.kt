package app.webview

import android.os.Looper
import app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.yandex.team.app.clean.application.YandexTeamApplication
import ru.yandex.team.app.clean.webview.ui.YTeamWebView
import testing.tapText
import testing.texts
import testing.signedInStart
import testing.tapTab

/**
 * A service that the catalog shows as a sheet (Benefits): its tap on the Services tab gives its link
 * to the app's deep links, whose router hands it to the web bottom sheet; the sheet's web view opens
 * the service's page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YandexTeamApplication::class)
class ServiceSheetStartTest {

    @After
    fun stop() = org.koin.core.context.stopKoin()

    @Test
    fun aSheetServiceOpensItsPageInTheWebBottomSheet() {
        val controller = signedInStart(R.string.main_tab_services)
        val activity = controller.get()
        activity.tapTab(R.string.main_tab_services) { "Benefits" in texts() }
        activity.tapText("Benefits")
        // The tap leaves the service's link with the app's deep links, which the main screen's model opens
        // (MainViewModel.runPendingActions): the router hands it to the sheet.
        // Once the sheet is up, its frames never run out: the main looper runs its tasks one by one.
        var sheet: SlothWebFragment? = null
        runTasksUntil {
            sheet = activity.supportFragmentManager.fragments.filterIsInstance<SlothWebFragment>().firstOrNull()
            sheet?.view != null
        }
        val webView = sheet!!.requireView().findViewById<YTeamWebView>(R.id.web_view)
        runTasksUntil { shadowOf(webView).lastLoadedUrl != null }
        assertEquals("https://discounts.corp.example/", shadowOf(webView).lastLoadedUrl)

        // The app goes to the background and comes back (nothing of it throws): the sheet's retry loads
        // its page again.
        webView.loadUrl("about:blank")
        val uncaught = mutableListOf<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> uncaught += e }
        controller.pause().stop()
        controller.restart().start().resume()
        Thread.currentThread().uncaughtExceptionHandler = handler
        assertEquals(emptyList<Throwable>(), uncaught)
        sheet!!.requireView().findViewById<android.view.View>(R.id.error_view).performClick()
        runTasksUntil { shadowOf(webView).lastLoadedUrl != "about:blank" }
        assertEquals("https://discounts.corp.example/", shadowOf(webView).lastLoadedUrl)

        // Tapped again while its sheet is on top: a second sheet opens over it (its model gets only the
        // reload, no URL) and closes again, and the first sheet keeps its page.
        activity.tapText("Benefits")
        fun sheets() = activity.supportFragmentManager.fragments.filterIsInstance<SlothWebFragment>()
        runTasksUntil { sheets().size == 2 && sheets()[1].view != null }
        sheets()[1].dismiss()
        runTasksUntil { sheets().size == 1 }
        assertEquals(listOf(sheet), sheets())
        assertEquals("https://discounts.corp.example/", shadowOf(webView).lastLoadedUrl)
    }

    private fun runTasksUntil(done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            looper.runOneTask()
            Thread.sleep(1)
        }
    }
}
