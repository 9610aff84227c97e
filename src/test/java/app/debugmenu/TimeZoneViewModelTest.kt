/*
 * Runs a real TimezoneManager against a stub server where token t1 is signed in, so the staff
 * time-zone sync goes over HTTP, and drives TimeZoneViewModel's rows. A navigation host holding
 * two entries is registered under the key the navigator uses for ExportModes. Picking a row must
 * set the manager's timezoneState and leave only the ABOUT entry on the host's stack. Row i
 * matches manager.allTimezones[i], so a zone's row is found by its index in that list.
 */
package app.debugmenu

import android.content.Context
import app.gap.network.ApiConfig
import app.gap.network.Urls
import app.launch.ModelHolder
import app.navigation.EventBus
import app.navigation.Navigator
import app.person.PersonLocalDataSource
import app.person.PersonUseCase
import app.preferences.SharedPrefsStore
import app.timezone.SkippedTimezonesStore
import app.timezone.TimezoneManager
import gap.auth.CsrfTokenFetcher
import gap.auth.CsrfTokenRepository
import io.ktor.http.Url
import kotlinx.datetime.TimeZone
import listitems.CheckedTextItem
import listitems.ExportModes
import milaria.MilaRiaOtherRepository
import milaria.StaffTimeZoneSync
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sb.C_2
import sb.NavController
import sb.m_2
import sb.t_2
import stubs.server.GapApiStub
import stubs.server.StubServer
import testing.StubNetwork
import testing.idleMainAfterTest
import testing.idleMainUntil

/** Debug menu, time zone: the picker's rows check the user's zone; a picked zone becomes the user's zone and the picker closes. */
@RunWith(RobolectricTestRunner::class)
class TimeZoneViewModelTest {
    /**
     * Each test instance starts its own server with the Gap API stub installed and token t1 mapped
     * to a user. stop() shuts it down.
     */
    private val server = StubServer.start().also { GapApiStub.install(it); it.tokens["t1"] = "alice" }

    @After
    fun stop() {
        idleMainAfterTest()
        server.stop()
    }

    @Test
    fun aPickedZoneBecomesTheUsersZoneAndThePickerCloses() {
        val net = StubNetwork(server, "t1")
        val apiConfig = ApiConfig(Urls(intranet = Url(server.url())))
        val csrf = CsrfTokenFetcher(net.requestProcessor, apiConfig)
        val prefs = SharedPrefsStore(net.context.getSharedPreferences("person", Context.MODE_PRIVATE))
        val sync = StaffTimeZoneSync(ModelHolder(net.session), CsrfTokenRepository(csrf), MilaRiaOtherRepository(net.requestProcessor, apiConfig))
        val manager = TimezoneManager(PersonUseCase(PersonLocalDataSource(prefs), net.requestProcessor, apiConfig), sync, net.scope, SkippedTimezonesStore(prefs), net.reporter)
        // Set directly, so the picker opens with Asia/Yekaterinburg as the one checked row.
        manager.timezoneState.value = TimeZone.of("Asia/Yekaterinburg")
        val navigator = Navigator(EventBus())
        val host = NavController(listOf(t_2(C_2(), ExportModes.ABOUT), t_2(C_2(), ExportModes.TIMEZONES)), m_2.a)
        // The key is the qualified name of ExportModes followed by "#", the key under which the
        // view model must find this host.
        navigator.screens["${ExportModes::class.qualifiedName}#"] = host

        val viewModel = TimeZoneViewModel(manager, navigator, net.reporter)
        assertTrue(idleMainUntil { viewModel.timezoneState.isNotEmpty() })
        val rows = viewModel.timezoneState.map { it as CheckedTextItem }
        assertEquals(manager.allTimezones.size, rows.size)
        // Keeps the zones whose rows are checked. Only the current zone may be among them.
        assertEquals(listOf(TimeZone.of("Asia/Yekaterinburg")), manager.allTimezones.filterIndexed { i, _ -> rows[i].checked })
        assertEquals(manager.allTimezones.indexOf(TimeZone.of("Asia/Yekaterinburg")), viewModel.selectedIndex)

        val berlin = manager.allTimezones.indexOf(TimeZone.of("Europe/Berlin"))
        // The next two assertions run without idling, so the click must update the manager and the
        // host straight away.
        rows[berlin].onClick()

        assertEquals(TimeZone.of("Europe/Berlin"), manager.timezoneState.value)
        // Closing the picker pops the TIMEZONES entry, leaving ABOUT.
        assertEquals(listOf(ExportModes.ABOUT), host.stack.map { it.b })
        // The check mark moves only once the new state reaches the rows, hence the poll.
        idleMainUntil { (viewModel.timezoneState[berlin] as CheckedTextItem).checked }
        assertEquals(true, (viewModel.timezoneState[berlin] as CheckedTextItem).checked)
    }
}
