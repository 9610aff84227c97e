package app.navigation2

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.test.core.app.ApplicationProvider
import app.debug.settings.CustomHostsDiskDataSource
import app.debug.settings.CustomHostsRepository
import app.experiments.DatabaseHelper
import app.experiments.ExperimentsLocalDataSource
import app.experiments.ExperimentsRepository
import app.flow.collect.ServiceCatalog
import app.layoutmanager.FeatureRepository
import app.locale.LanguageResolver
import app.metrica.HistogramsManager
import app.navigation.DeeplinkManager
import app.scope.AppScope
import app.services2.ServiceFormatter
import app.services2.ServicesViewModel
import app.theme.ThemeDefaults
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.StubNetwork
import testing.idleMainUntil
import testing.texts
import testing.tapText

/**
 * The Services tab's screen lists the view model's visible services under the tab's title, and a tap
 * on a row opens that service's page.
 */
@RunWith(RobolectricTestRunner::class)
class ServicesScreenTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val net = StubNetwork(null, "")

    @Test
    fun theScreenListsTheServicesAndATapOpensOne() {
        val layoutManager = object : FeatureRepository {
            override suspend fun reload() {}
        }
        val catalog = ServiceCatalog(
            ExperimentsRepository(ExperimentsLocalDataSource(context, AppScope()), net.reporter), context,
            DatabaseHelper(context, net.reporter), net.session,
            CustomHostsRepository(CustomHostsDiskDataSource(context, Json)) { layoutManager }, layoutManager, AppScope(),
        )
        val deeplinks = DeeplinkManager()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The screen finds the view model in its store owner's store (a plain owner: no Hilt factory in a test).
        val owner = object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        }
        ViewModelProvider(owner, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ServicesViewModel(deeplinks, net.reporter, catalog, ServiceFormatter(LanguageResolver(context)), HistogramsManager()) as T
        })[ServicesViewModel::class.java]
        activity.setContent {
            CompositionLocalProvider(ThemeDefaults.localColors provides ThemeDefaults.light, LocalViewModelStoreOwner provides owner) { ServicesScreen.INSTANCE.render(currentComposer, 0) }
        }
        idleMainUntil { "Profile" in activity.texts() }
        assertEquals("Services", activity.texts().first())
        assertEquals(6, activity.texts().size)

        var opened: String? = null
        activity.lifecycleScope.launch { opened = deeplinks.deeplinkFlow.first().uri.toString() }
        activity.tapText(activity.texts()[2])
        idleMainUntil { opened != null }
        assertEquals("https://discounts.corp.example/", opened)
    }
}
