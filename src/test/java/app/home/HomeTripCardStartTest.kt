package app.home

import app.R
import app.gap.network.ApiConfig
import app.gap.network.Urls
import io.ktor.http.Url
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.yandex.team.app.clean.application.YandexTeamApplication
import stubs.server.HomeApiStub
import stubs.server.StubServer
import testing.idleMainUntil
import testing.layOutCompose
import testing.openTab
import testing.tapText
import testing.texts

/**
 * The Home tab of a signed-in start shows a card for the stand-in's trip that starts today (the
 * dashboard's trips widget); its documents are downloaded and stored for it, and a tap on the card
 * opens the trip's documents screen, which lists them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YandexTeamApplication::class)
class HomeTripCardStartTest {
    private val server = StubServer.start()
    private val stub = HomeApiStub.install(server)

    @After
    fun stop() {
        server.stop()
        org.koin.core.context.stopKoin()
    }

    @Test
    fun theHomeTabShowsATripCardWhoseTapOpensItsDocuments() {
        val today = LocalDate.now(ZoneOffset.UTC)
        stub.addWidget("trips", "trips", 5)
        stub.addTrip(7, today.toString(), today.plusDays(2).toString(), "approved", "Казань", "Kazan")
        // Not yet approved: no card.
        stub.addTrip(8, today.toString(), today.plusDays(2).toString(), "under_approval", "Сочи", "Sochi")
        stub.tripDocuments[7] = mapOf("ticket.pdf" to byteArrayOf(1, 2, 3))
        loadKoinModules(module { single { ApiConfig(Urls(intranet = Url(server.url()))) } })
        val activity = openTab(R.string.main_tab_home, server) { "Kazan" in texts() }
        assertEquals(listOf("Kazan", "$today – ${today.plusDays(2)}"), activity.texts().dropWhile { it != "Kazan" }.take(2))
        assertTrue(activity.texts().toString(), "Sochi" !in activity.texts())

        // The trip's document is stored on the device (the first trip's folder is made on the way).
        val stored = File(activity.cacheDir, "trips/7/ticket.pdf")
        assertTrue(server.requests.toString(), idleMainUntil { stored.exists() })
        assertEquals(3L, stored.length())

        activity.tapText("Kazan")
        assertTrue(activity.texts().toString(), idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); "ticket.pdf" in activity.texts() })
        assertEquals(listOf("Trip documents", "ticket.pdf"), activity.texts().filter { it == "Trip documents" || it == "ticket.pdf" })
    }
}
