/*
 * Checks the bridge's call entry point and the decoding of the refreshData payload. The bridge
 * gets a callback that appends each forwarded call's type, token and params to a list. The tests
 * read that list, or decode the payload directly with SheetList's serializer.
 */
package app.webbridge

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.bridge2.BridgeRequestType
import app.icons.ConfigBuilder
import app.locale.LanguageResolver
import app.metrica.AppMetricaDependencies
import app.metrica.AppMetricaStoreDataSource
import app.model3.SheetList
import app.scope.AppScope
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StubNetwork

/**
 * The bridge's own entry point: a call of no known wire name is ignored, a refreshData payload
 * without its widgets refused (the service page's calls: ServicePageBridgeTest, ServicePageStartTest).
 */
@RunWith(RobolectricTestRunner::class)
class WebAppBridgeTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Records, in order, the calls that the bridge forwards.
     */
    private val calls = mutableListOf<Triple<BridgeRequestType, String, String>>()
    private val bridge = WebAppBridge(configBuilder()) { type, token, params -> calls += Triple(type, token, params) }

    @Test
    fun anActionWithNoMatchingWireNameIsIgnored() {
        // The test expects this call to forward nothing, since only REFRESH_DATA ends up in the
        // list.
        bridge.call("openURL", "req-1", "{\"url\":\"https://wiki.corp.example\"}")
        // The call is forwarded even though its "{}" params lack widgets.
        bridge.call("refreshData", "req-2", "{}")

        assertEquals(listOf(BridgeRequestType.REFRESH_DATA), calls.map { it.first })
    }

    @Test
    fun aRefreshDataPayloadWithoutItsWidgetsIsRejected() {
        val serializer = SheetList.Companion.serializer() as KSerializer<SheetList>
        // The JSON field "widgets" decodes into the items property.
        assertEquals(listOf("tray"), Json.decodeFromString(serializer, "{\"widgets\":[\"tray\"]}").items)
        // Leaving out widgets makes decoding throw MissingFieldException.
        assertThrows(MissingFieldException::class.java) { Json.decodeFromString(serializer, "{}") }
    }

    private fun configBuilder(): ConfigBuilder {
        // A stub network with no server supplies only the session that the metrics dependencies
        // need.
        val net = StubNetwork(null, "")
        val metrica = AppMetricaDependencies(context, net.session, AppScope(), AppMetricaStoreDataSource(context))
        return ConfigBuilder(context, LanguageResolver(context), metrica)
    }
}
