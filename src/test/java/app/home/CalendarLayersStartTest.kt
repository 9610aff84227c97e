package app.home

import app.gap.network.ApiConfig
import app.gap.network.Urls
import io.ktor.http.Url
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import stubs.server.CalendarStub
import testing.AppStart
import testing.idleMainUntil
import testing.signedInStart

/**
 * A signed-in start with the app's notifications on: the main view model's start-up step reads the
 * user's calendar layers from the calendar models API and adds the app's reminder to the default
 * layer, which lacked it.
 */
class CalendarLayersStartTest : AppStart() {
    private val stub = CalendarStub.install(server)

    @Test
    fun theStartAddsTheAppsReminderToTheDefaultLayer() {
        stub.notifications = "[{\"channel\":\"email\",\"offset\":\"-15m\"}]"
        // The app's hosts (its ApiConfig) point at the stand-in.
        loadKoinModules(module { single { ApiConfig(Urls(calendar = Url(server.url() + "/calendar"))) } })
        signedInStart(server = server)

        idleMainUntil(30_000) { stub.lastUpdate != null }
        assertTrue(stub.lastUpdate, stub.lastUpdate.contains("\"id\":7"))
        val channels = Json.parseToJsonElement(stub.notifications).jsonArray.map { it.jsonObject["channel"]!!.jsonPrimitive.content }
        assertEquals(listOf("email", "yandex-team-mobile"), channels)
    }
}
