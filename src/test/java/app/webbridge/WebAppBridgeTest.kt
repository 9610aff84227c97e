package app.webbridge

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.bridge2.BridgeRequestType
import app.icons.ConfigBuilder
import app.icons.StaticConfig
import app.locale.LanguageResolver
import app.metrica.AppMetricaDependencies
import app.metrica.AppMetricaStoreDataSource
import app.model3.OpenUrlPayload
import app.model3.ScrollVisibility
import app.model3.SetHeaderPayload
import app.model3.SharePayload
import app.model3.SheetList
import app.scope.AppScope
import java.net.URL
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import stubs.server.WebServicesStub
import testing.StubNetwork

/**
 * A WebView runs no script under Robolectric, so the service page served by the stand-in is
 * replayed here: each of its Android.call(...) lines goes to the bridge's own entry point.
 */
@RunWith(RobolectricTestRunner::class)
class WebAppBridgeTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val calls = mutableListOf<Triple<BridgeRequestType, String, String>>()
    private val bridge = WebAppBridge(configBuilder()) { type, token, params -> calls += Triple(type, token, params) }

    @Test
    fun theServicePageAnnouncesItselfSetsItsHeaderOpensAUrlSharesAndRefreshes() {
        val server = StubServer.start()
        try {
            WebServicesStub.install(server)
            val pageUrl = server.url() + "/"
            val page = URL(pageUrl).readText()

            val config = Json.decodeFromString(StaticConfig.serializer(), bridge.getInitialConfig())
            assertEquals(BridgeRequestType.values().map { it.wireName }, config.supportedMethods)
            assertTrue("close" in config.header.icons)

            Regex("send\\('(\\w+)', (\\{.*?\\})\\);").findAll(page).forEachIndexed { i, call ->
                val params = call.groupValues[2].replace("location.href", "\"$pageUrl\"")
                bridge.call(call.groupValues[1], "req-${i + 1}", params)
            }

            assertEquals(
                listOf(BridgeRequestType.INIT_WEB_CALL_API, BridgeRequestType.SET_HEADER, BridgeRequestType.READY_TO_SHOW, BridgeRequestType.OPEN_URL, BridgeRequestType.SHARE, BridgeRequestType.REFRESH_DATA),
                calls.map { it.first },
            )
            assertEquals((1..6).map { "req-$it" }, calls.map { it.second })
            // setHeader decodes through the header payload's serializer (its type enum by wire name).
            val header = Json.decodeFromString(SetHeaderPayload.serializer(), calls[1].third)
            assertEquals(ScrollVisibility.VISIBLE to "Loopback", header.type to header.subtitle)
            assertEquals("https://wiki.corp.example/docs", Json.decodeFromString(OpenUrlPayload.serializer(), calls[3].third).url)
            assertEquals(pageUrl, Json.decodeFromString(SharePayload.serializer(), calls[4].third).url)
        } finally {
            server.stop()
        }
    }

    @Test
    fun anActionWithNoMatchingWireNameIsIgnored() {
        bridge.call("openURL", "req-1", "{\"url\":\"https://wiki.corp.example\"}")
        bridge.call("refreshData", "req-2", "{}")

        assertEquals(listOf(BridgeRequestType.REFRESH_DATA), calls.map { it.first })
    }

    @Test
    fun aRefreshDataPayloadWithoutItsWidgetsIsRejected() {
        val serializer = SheetList.Companion.serializer() as KSerializer<SheetList>
        assertEquals(listOf("tray"), Json.decodeFromString(serializer, "{\"widgets\":[\"tray\"]}").items)
        assertThrows(MissingFieldException::class.java) { Json.decodeFromString(serializer, "{}") }
    }

    private fun configBuilder(): ConfigBuilder {
        val net = StubNetwork(null, "")
        val metrica = AppMetricaDependencies(context, net.session, AppScope(), AppMetricaStoreDataSource(context))
        return ConfigBuilder(context, LanguageResolver(context), metrica)
    }
}
