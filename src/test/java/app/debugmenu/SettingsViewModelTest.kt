/*
 * Drives SettingsViewModel's VPN-warning switch, which is the last SwitchItem in state, and its
 * confirmation sheet, which sheet() invokes as a SettingsSheetAction with a kind number. Switching
 * the warning off first only sets busyState, and the sheet's answer then decides the result. The
 * stored value is read through a VpnWarningLocalDataSource over the "test" shared preferences. The
 * other test registers a SettingsScreen with the navigator and checks that onAboutClicked selects
 * ExportModes.ABOUT on it.
 */
package app.debugmenu

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.experiments.ExperimentsLocalDataSource
import app.experiments.ExperimentsRepository
import app.navigation.DeeplinkManager
import app.navigation.EventBus
import app.navigation.Navigator
import app.obroto.VpnWarningLocalDataSource
import app.preferences.SharedPrefsStore
import app.scope.AppScope
import listitems.ExportModes
import listitems.Routes
import listitems.SwitchItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StubNetwork
import testing.idleMainAfterTest
import testing.idleMainUntil

/**
 * Settings page: the VPN-warning switch is stored and read back (turning it off asks first, a
 * cancel keeps it on); a row opens its page on the settings host.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val net = StubNetwork(null, "")
    private val navigator = Navigator(EventBus())
    private val viewModel = SettingsViewModel(
        net.reporter, navigator, net.session,
        ExperimentsRepository(ExperimentsLocalDataSource(context, AppScope()), net.reporter), DeeplinkManager(), net.network,
    )

    private fun vpnSwitch() = viewModel.state.filterIsInstance<SwitchItem>().last()
    /**
     * A new data source is built on every call, so each assertion reads what is stored at that
     * moment.
     */
    private fun stored() = VpnWarningLocalDataSource(SharedPrefsStore(context.getSharedPreferences("test", Context.MODE_PRIVATE))).showVpnWarning
    /**
     * Builds an action aimed at this view model whose only varying argument is kind. Callers
     * invoke it at once.
     */
    private fun sheet(kind: Int) = SettingsSheetAction(0, viewModel, SettingsViewModel::class.java, "", "", 0, kind)

    @After
    fun idle() = idleMainAfterTest()

    @Test
    fun theVpnWarningSwitchIsStoredAndReadBack() {
        idleMainUntil { viewModel.state.isNotEmpty() }
        assertTrue(vpnSwitch().enabled)
        vpnSwitch().onSwitch()
        // The view model is waiting for the sheet's answer, and the stored value has not changed
        // yet.
        assertTrue(viewModel.busyState.value)
        // With kind 6, busy ends and the stored warning stays on.
        sheet(6)()
        assertFalse(viewModel.busyState.value)
        assertTrue(stored())

        vpnSwitch().onSwitch()
        // With kind 5 the warning is switched off. The row updates asynchronously, which is why
        // the test polls for it.
        sheet(5)()
        idleMainUntil { !vpnSwitch().enabled }
        assertFalse(viewModel.busyState.value)
        assertFalse(stored())

        // Switching back on asks for nothing: the switch and the stored value both become true.
        vpnSwitch().onSwitch()
        idleMainUntil { vpnSwitch().enabled }
        assertTrue(stored())
    }

    @Test
    fun theAboutRowOpensTheAboutPage() {
        val host = SettingsScreen(navigator, Routes.ROOT, "")
        // The host registers itself with the navigator asynchronously, and onAboutClicked needs it
        // in navigator.screens first.
        assertTrue(idleMainUntil { navigator.screens.isNotEmpty() })
        viewModel.onAboutClicked()
        assertEquals(ExportModes.ABOUT, host.selectedState.currentValue())
    }
}
