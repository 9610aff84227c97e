/*
 * Builds a real ServiceCatalog and CustomHostsRepository on the Robolectric application context,
 * with a FeatureRepository stub that only counts reloads, and drives CustomHostsViewModel through
 * the rows it exposes. The first InputItem's hint must match the first service's main host, and
 * text typed into it must reach the catalog's hostsFlow and then the row itself. Flipping the
 * leading SwitchItem must cause exactly one reload and store the opposite of that switch's enabled
 * value. The view model and the catalog publish their results asynchronously, so each check polls
 * and idles the main looper between reads.
 */
package app.debugmenu

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.debug.settings.CustomHostsDiskDataSource
import app.debug.settings.CustomHostsRepository
import app.experiments.DatabaseHelper
import app.experiments.ExperimentsLocalDataSource
import app.experiments.ExperimentsRepository
import app.flow.collect.ServiceCatalog
import app.layoutmanager.FeatureRepository
import app.locale.LanguageResolver
import app.scope.AppScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import listitems.InputItem
import listitems.SwitchItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.StubNetwork
import testing.idleMainUntil

/** Debug menu, custom hosts: a host typed into a service's row is the host the service catalog then gives that service. */
@RunWith(RobolectricTestRunner::class)
class CustomHostsViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun aHostTypedForAServiceIsTheHostTheCatalogThenUses() = runBlocking {
        val net = StubNetwork(null, "")
        // Incremented by the stub's reload. The switch step waits for exactly 1, so a second
        // reload before the poll would make it time out.
        var reloads = 0
        val layoutManager = object : FeatureRepository { override suspend fun reload() { reloads++ } }
        val hosts = CustomHostsRepository(CustomHostsDiskDataSource(context, Json)) { layoutManager }
        val catalog = ServiceCatalog(
            ExperimentsRepository(ExperimentsLocalDataSource(context, AppScope()), net.reporter), context,
            DatabaseHelper(context, net.reporter), net.session, hosts, layoutManager, AppScope(),
        )
        val viewModel = CustomHostsViewModel(catalog, hosts, LanguageResolver(context), null)

        // Rows arrive asynchronously. takeIf turns an empty list into null, so waitFor keeps
        // polling instead of failing on the first read.
        val rows = waitFor { viewModel.hostsState.toList().takeIf { it.isNotEmpty() } }
        val switch = rows[0] as SwitchItem
        val staff = rows.filterIsInstance<InputItem>().first()
        assertEquals(catalog.servicesFlow.value.first().mainHost, staff.hint)

        staff.onTextChanged("http://127.0.0.1:8080")
        val key = catalog.servicesFlow.value.first().key
        // Only the service keyed like the first one is checked. Any host other than the typed text
        // reads as null and keeps waitFor polling.
        waitFor { catalog.hostsFlow.first().first { it.key == key }.mainHost.takeIf { it == "http://127.0.0.1:8080" } }
        // The row shows the host typed (its text field shows the row's text).
        idleMainUntil { viewModel.hostsState.filterIsInstance<InputItem>().first().text == "http://127.0.0.1:8080" }
        assertEquals("http://127.0.0.1:8080", viewModel.hostsState.filterIsInstance<InputItem>().first().text)

        switch.onSwitch()
        waitFor { reloads.takeIf { it == 1 } }
        // switch is the row object taken from the first rows list, and the stored flag must equal
        // the negation of its enabled value.
        assertEquals(!switch.enabled, hosts.customHostsSerializerFlow.first())
    }

    /**
     * Calls read until it returns non-null, idling the main looper and pausing 20 ms between
     * tries. After 30 000 ms withTimeout throws and fails the test. Callers use takeIf so that an
     * unmet condition reads as null.
     */
    private suspend fun <T> waitFor(read: suspend () -> T?): T = withTimeout(30_000) {
        var value = read()
        while (value == null) { ShadowLooper.idleMainLooper(); delay(20); value = read() }
        value
    }
}
