/*
 * Checks ExperimentsViewModel against a real ServiceCatalog and ExperimentsRepository. The first
 * catalog service is replaced by a copy whose visibility uses VisibilityFlag.BY_FLAG, so the view
 * model lists it. Row 0 is then the top switch and row 1 that service. Switching row 1 must
 * persist the service key, which a second repository built on the same context reads back.
 * Switching row 0 must make the catalog's visibleServices include the flagged service, and must
 * store developerMenu as on.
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
import app.services.visibility.ServiceVisibility
import app.services.visibility.VisibilityFlag
import app.services2.ServiceFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import listitems.SwitchItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StubNetwork
import testing.idleMainUntil

/**
 * Debug menu, experiments: a service that a flag governs is a row; its switch is kept and read back,
 * and the top switch turns the developer-menu flag on, so the catalog then shows that service.
 */
@RunWith(RobolectricTestRunner::class)
class ExperimentsViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun aFlaggedServiceIsARowWhoseSwitchIsKeptAndTheTopSwitchShowsIt() {
        val net = StubNetwork(null, "")
        val layoutManager = object : FeatureRepository { override suspend fun reload() {} }
        val hosts = CustomHostsRepository(CustomHostsDiskDataSource(context, Json)) { layoutManager }
        val experiments = ExperimentsRepository(ExperimentsLocalDataSource(context, AppScope()), net.reporter)
        val catalog = ServiceCatalog(experiments, context, DatabaseHelper(context, net.reporter), net.session, hosts, layoutManager, AppScope())
        // Only the visibility changes. The key stays that of the first service, which later
        // assertions look up.
        val flagged = catalog.servicesFlow.value.first().copy(visibility = ServiceVisibility(7, true, false, VisibilityFlag.BY_FLAG))
        // The flagged copy replaces the first service, and the remaining services keep their
        // order.
        catalog.servicesState.value = listOf(flagged) + catalog.servicesFlow.value.drop(1)
        val viewModel = ExperimentsViewModel(experiments, catalog, null, ServiceFormatter(LanguageResolver(context)))

        // Two rows are expected: the top switch and the single flagged service.
        assertTrue(idleMainUntil { viewModel.experimentsState.size == 2 })
        (viewModel.experimentsState[1] as SwitchItem).onSwitch()
        assertTrue(idleMainUntil { (viewModel.experimentsState[1] as SwitchItem).enabled })
        // A separate repository over its own local data source must see the key, so the switch's
        // change has to be stored, not only held by the first repository.
        val readBack = ExperimentsRepository(ExperimentsLocalDataSource(context, AppScope()), net.reporter)
        assertEquals(setOf(flagged.key), readBack.flags.value)

        (viewModel.experimentsState[0] as SwitchItem).onSwitch()
        assertTrue(idleMainUntil { (viewModel.experimentsState[0] as SwitchItem).enabled })
        var visible = emptyList<String>()
        // Collected on the main dispatcher, which idleMainUntil drives. Each emission replaces
        // visible with the keys of the visible services.
        val collecting = CoroutineScope(Dispatchers.Main).launch { catalog.visibleServices.collect { list -> visible = list.map { it.key } } }
        assertTrue(idleMainUntil { flagged.key in visible })
        // Cancelled so the collector does not outlive the test.
        collecting.cancel()
        assertTrue(ExperimentsRepository(ExperimentsLocalDataSource(context, AppScope()), net.reporter).experimentsFlow.value.developerMenu)
    }
}
