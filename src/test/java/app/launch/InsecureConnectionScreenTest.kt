package app.launch

import analytics.AnalyticsReporter
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.room.Room
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import app.R
import app.gap.network.InternalRequestChecker
import app.gap.network.Urls
import app.log.AppLogEntityConverter
import app.metrica.HttpCache
import app.obroto.LocationProvider
import app.obroto.VpnWarningLocalDataSource
import app.preferences.SharedPrefsStore
import app.scope.AppScope
import devtools.ReporterConfig
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.http.Url
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.yandex.team.app.clean.analytics.data.AppDatabase
import state.TimeProvider
import vpn.warning.VpnWarningViewModel
import testing.texts

/** The screen's view model factory is Hilt's: the host answers Hilt's entry point with no Hilt view models, so it hands the owner's factory through. */
class HiltHost : ComponentActivity(), GeneratedComponentManager<Any> {
    override fun generatedComponent(): Any {
        val entryPoint = Class.forName(HiltViewModelFactory::class.java.name + "\$ActivityCreatorEntryPoint")
        return Proxy.newProxyInstance(entryPoint.classLoader, arrayOf(entryPoint, GeneratedComponent::class.java)) { _, method, _ ->
            if (method.name == "getViewModelKeys") emptyMap<Class<*>, Boolean>() else null
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class InsecureConnectionScreenTest {
    @Test
    fun theScreenShowsTheVpnWarningFromItsViewModel() {
        val activity = Robolectric.buildActivity(HiltHost::class.java).setup().get()
        val context: Context = activity.applicationContext
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val prefs = SharedPrefsStore(context.getSharedPreferences("vpn", Context.MODE_PRIVATE))
        val checker = InternalRequestChecker(HttpClient(Android), Urls(isInternalRequest = Url("http://127.0.0.1:1/")))
        val reporter = AnalyticsReporter(ReporterConfig(), HttpCache(AppScope(),
            Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build(), AppLogEntityConverter()))
        val viewModel = VpnWarningViewModel(object : TimeProvider {},
            LocationProvider(connectivity, checker, AppScope(), VpnWarningLocalDataSource(prefs)), reporter)
        // The owner the screen's viewModel() call reads: its default factory hands out the view model.
        val owner = object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
            override val viewModelStore = ViewModelStore()
            override val defaultViewModelProviderFactory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel as T
            }
        }
        activity.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                InsecureConnectionScreen.INSTANCE.render(currentComposer, 0)
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val expected = listOf(R.string.ui_title_your_vpn_is_active, R.string.ui_subtitle_your_vpn_is_active, R.string.ui_title_got_it)
        assertEquals(expected.map(context::getString), activity.texts())
    }
}
