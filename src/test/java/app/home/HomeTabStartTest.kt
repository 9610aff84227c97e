package app.home

import app.R
import app.gap.network.ApiConfig
import app.gap.network.Urls
import io.ktor.http.Url
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import stubs.server.HomeApiStub
import testing.AppStart
import testing.texts
import testing.openTab
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.Assert.assertTrue
import testing.idleMainUntil
import testing.layOutCompose
import testing.tapText

/**
 * The Home tab of a signed-in start: a tap on it shows the dashboard's approvals card, loaded from
 * the dashboard api (widgets, then their data) with the signed-in account's token; and a card for the
 * stand-in's trip that starts today, whose documents are stored and whose tap opens the trip's documents.
 */
class HomeTabStartTest : AppStart() {
    private val stub = HomeApiStub.install(server)

    @Test
    fun theHomeTabShowsTheApprovalsCardOfTheDashboard() {
        stub.addWidget("approvals", "tray", 5)
        stub.addTask("1", "vacation", "Vacation", null)
        stub.addTask("2", "gap", "Absence of bob", null)
        // The app's hosts (its ApiConfig) point at the stand-in.
        loadKoinModules(module { single { ApiConfig(Urls(intranet = Url(server.url()))) } })
        val card = listOf("Approvals", "Tasks: 1", "Absences: 1", "Documents: 0")
        val activity = openTab(R.string.main_tab_home, server) { texts().containsAll(card) }
        assertEquals(activity.texts().toString(), card, activity.texts().filter { it in card })
        assertEquals(listOf("GET /api/dashboard/widgets/", "POST /api/dashboard/data/"), server.requests.filter { it.contains("dashboard") })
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
        assertTrue(server.requests.toString(), idleMainUntil { stored.length() == 3L })

        activity.tapText("Kazan")
        assertTrue(activity.texts().toString(), idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); "ticket.pdf" in activity.texts() })
        assertEquals(listOf("Trip documents", "ticket.pdf"), activity.texts().filter { it == "Trip documents" || it == "ticket.pdf" })
    }
}
