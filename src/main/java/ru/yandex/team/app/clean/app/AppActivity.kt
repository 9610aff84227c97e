package ru.yandex.team.app.clean.app

import analytics.AnalyticsReporter
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.MimeTypeMap
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.deeplink.StartupViewModel
import app.launch.AppActivityEventCollector
import app.launch.LaunchEntryPoint
import app.launch.NotificationPermissionHandler
import app.launch.RootContent
import app.coroutine.AuthSessionManager
import app.obroto.LocationProvider
import app.navigation.EventBus
import app.navigation.Navigator
import app.navigation2.ScreenshotShareLambda
import app.scope.AppScope
import androidx.lifecycle.ViewModelProvider
import app.di3.AppComponent
import app.di3.ApplicationComponent
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.di3.AppComponent2
import app.di3.ServiceComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ug.AnalyticsTracker

/**
 * The app's one activity: it hosts the root screens (login, insecure connection, main) and carries
 * out the one-time events that its view model and the screens post (toasts, share, downloads,
 * full-screen video, keyboard, notification permission, widget pinning).
 */
class AppActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    companion object {
        /** Read by the PixelCopy callback; no flag is set on the copy. */
        @JvmField
        val DEFAULT_FLAG: Int = 0
    }

    /** Built by the view-model component's provider of case 1 (ComponentProvider: StartupViewModel). */
    val viewModel: StartupViewModel by viewModels {
        viewModelFactory { initializer { ApplicationComponent(component.module, component.subcomponent).dbOwner.get() as StartupViewModel } }
    }

    lateinit var analyticsService: AnalyticsReporter
    lateinit var applicationCoroutineScope: AppScope
    /** What the root screen follows: the signed-in account and the network's security. */
    lateinit var authSessionManager: AuthSessionManager
    lateinit var networkSecurityManager: LocationProvider
    /** The shake detection behind the snowfall, made on first use. */
    lateinit var deferredHost: Lazy<AnalyticsTracker>

    /** The veil over the screen while the snowfall runs; null until the content is set. */
    var loadingView: View? = null

    /** The orientation and system UI flags saved while a video is full screen. */
    var pendingRequest: Int = 0
    var pendingCode: Int = 0

    /** Starts activities whose result only ends the wait of the view model. */
    val result: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { NotificationPermissionHandler(this, 0).onActivityResult(it) }
    val notificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { NotificationPermissionHandler(this, 1).onActivityResult(it) }

    /** The activity's component, under the application's (Hilt's ActivityComponentManager role). */
    private val component: AppComponent by lazy {
        val singleton = (application as GeneratedComponentManager<*>).generatedComponent() as AppComponent2
        AppComponent(singleton, ServiceComponent(singleton))
    }

    override fun generatedComponent(): Any = component

    /** View models come from the DI graph's view-model component, as in a Hilt activity. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        (component as LaunchEntryPoint).injectAppActivity(this)
        // The screens' navigator over the activity's event bus (the bus StartupViewModel exposes);
        // the view models of the graph read it as Navigator.instance.
        Navigator.instance = Navigator(component.subcomponent.cacheProvider.get() as EventBus)
        super.onCreate(savedInstanceState)
        setContent { RootContent(authSessionManager, networkSecurityManager) }
        loadingView = View(this).apply {
            alpha = 0f
            visibility = View.GONE
            addContentView(this, android.view.ViewGroup.LayoutParams(-1, -1))
        }
        collect(viewModel.snowfallState, 1)
        collect(viewModel.toastState, 3)
        collect(viewModel.downloadsEnabledState, 4)
        collect(viewModel.downloadsProgressState, 5)
        collect(viewModel.fullscreenVideoState, 6)
        collect(viewModel.fullscreenVideoProgressState, 7)
        collect(viewModel.windowWidthState, 8)
        collect(viewModel.keyboardState, 9)
        collect(viewModel.shareState, 10)
        Navigator.instance?.app?.let { bus ->
            collect(bus.screenFlow, 11)
            collect(bus.events, 12)
            collect(bus.resultFlow, 13)
            collect(bus.pushPermissionRequests, 14)
            collect(bus.installWidgetRequests, 15)
            collect(bus.deeplinkFlow, 18)
        }
        if (savedInstanceState == null) viewModel.handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        viewModel.handleIntent(intent)
    }

    /** Hands each value of flow to the event collector of kind while the activity is started. */
    private fun collect(flow: Flow<*>, kind: Int) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect(AppActivityEventCollector(this@AppActivity, kind))
            }
        }
    }

    /** Opens a downloaded file in an app that views its type, else the downloads list. */
    fun openFile(file: File) {
        val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: "*/*"
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, type)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            openDownloads()
        }
    }

    fun openDownloads() {
        launchIntent(Intent("android.intent.action.VIEW_DOWNLOADS"))
    }

    fun startShareIntent(intent: Intent) {
        launchIntent(Intent.createChooser(intent, null))
    }

    /** Saves the screenshot to the cache and shares it. */
    fun shareScreenshot(bitmap: Bitmap?) {
        ScreenshotShareLambda(this).invoke(bitmap)
    }

    /** Starts an activity; one that nothing handles is ignored. */
    fun launchIntent(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }
}
