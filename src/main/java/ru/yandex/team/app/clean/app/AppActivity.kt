package ru.yandex.team.app.clean.app

import analytics.AnalyticsReporter
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.MimeTypeMap
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import app.ui2.ScreenLambda
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import app.deeplink.StartupViewModel
import app.launch.*
import app.launch.NotificationPermissionHandler
import app.launch.RootContent
import app.coroutine.AuthSessionManager
import app.obroto.LocationProvider
import app.navigation.EventBus
import app.navigation.Navigator
import app.navigation3.AuthLinkHandler
import app.navigation3.DeepLinkHandler
import app.navigation2.ScreenshotShareLambda
import app.scope.AppScope
import androidx.lifecycle.ViewModelProvider
import app.di3.AppComponent
import app.di3.AppComponent2
import Q5.makeMemberKey
import sb.C_2
import sb.NavController
import sb.l_2
import sb.t_2
import app.di3.ServiceComponent
import app.di3.passportApiProvider
import com.yandex.passport.internal.impl.IntentFactory
import com.yandex.passport.internal.impl.ResultContracts
import com.yandex.passport.sloth.ui.dependencies.PassportActivityResults
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import java.io.File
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
    val viewModel: StartupViewModel by viewModels()

    /**
     * The stack of the pages shown over the root screens: the video-stream links push their
     * destinations on it (IxbedorUrlHandler finds it under Onboarding's key).
     */
    val pages = NavController<Onboarding>(listOf(t_2(C_2(), Onboarding())), l_2.a)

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
        // The links it opens go to the graph's handlers (SwitchProvider case 76), built once it is set,
        // then, as ComponentProvider case 0 orders them, the sign-in links' handler and the one that
        // hands any other link to the activity (a browser).
        Navigator.instance!!.linkHandlers = component.module.linkHandlersProvider.get() +
            AuthLinkHandler(authSessionManager) + DeepLinkHandler(0)
        super.onCreate(savedInstanceState)
        // The SDK's current account (one signed in before this start) and its token: the root
        // screen follows the uid this publishes.
        lifecycleScope.launch { authSessionManager.fetchAndStoreToken() }
        setContent {
            // The screens read the app's colours from ThemeDefaults.localColors: ScreenLambda's
            // kind 1 provides them around the root (the light scheme unless the system is dark).
            val root: @Composable () -> Unit = {
                RootContent(authSessionManager, networkSecurityManager)
                PageHost(this@AppActivity, pages)
            }
            ScreenLambda(!isSystemInDarkTheme(), root as ComposableLambda).invoke(currentComposer, 0)
        }
        loadingView = View(this).apply {
            alpha = 0f
            visibility = View.GONE
            addContentView(this, android.view.ViewGroup.LayoutParams(-1, -1))
        }
        // The one-time events, each handed to the event collector of its kind while the activity
        // is started, through the launchers of app/launch.
        val bus = Navigator.instance!!.app
        Navigator.instance!!.screens[makeMemberKey(Onboarding::class, "")] = pages
        val host = this
        lifecycleScope.launch(block = StoreLifecycleLauncherA(host, viewModel.snowfallState, host))
        lifecycleScope.launch { profileStartCoroutine(host, viewModel.screenState, host) }
        lifecycleScope.launch { screenLaunchCoroutine(host, viewModel.toastState, host) }
        lifecycleScope.launch { profileLaunchCoroutine(host, viewModel.downloadsEnabledState, host) }
        lifecycleScope.launch { settingsLaunchCoroutine(host, viewModel.downloadsProgressState, host) }
        lifecycleScope.launch { authLaunchCoroutine(host, viewModel.fullscreenVideoState, host) }
        lifecycleScope.launch { screenStartCoroutine(host, viewModel.fullscreenVideoProgressState, host) }
        lifecycleScope.launch(block = ActivityCacheClearer(host, viewModel.windowWidthState, host))
        lifecycleScope.launch(block = ResumePagesLoader(host, viewModel.keyboardState, host))
        lifecycleScope.launch(block = ResumeErrorLoader(host, viewModel.shareState, host))
        lifecycleScope.launch(block = RepositoryLifecycleLauncherC(host, bus.screenFlow, host))
        lifecycleScope.launch(block = RepositoryLifecycleLauncherE(host, bus.events, host))
        lifecycleScope.launch(block = RepositoryLifecycleLauncherG(host, bus.resultFlow, host))
        lifecycleScope.launch(block = RepositoryLifecycleLauncherI(host, bus.pushPermissionRequests, host))
        lifecycleScope.launch(block = RepositoryLifecycleLauncherK(host, bus.installWidgetRequests, host))
        lifecycleScope.launch(block = StoreLifecycleLauncherM(host, viewModel.screenWidthState, host))
        lifecycleScope.launch(block = StoreLifecycleLauncherO(host, viewModel.screenHeightState, host))
        // The SDK's screens: their result contracts are registered here, while the activity is
        // created; "Sign in" starts the login screen and its result goes to the login screen.
        val passportApi = component.module.passportApiProvider.get()
        val intentFactory = IntentFactory()
        val results = PassportActivityResults(ResultContracts(intentFactory), intentFactory, host, lifecycleScope, passportApi, passportApi, host)
        lifecycleScope.launch { slothStartCoroutine(host, viewModel.passportUiState, results) }
        lifecycleScope.launch(block = StartPagesLoader(host, results.screenResults, host))
        // The links that open in the web bottom sheet (SlothWebFragment).
        lifecycleScope.launch(block = RepositoryLifecycleLauncherQ(host, bus.deeplinkFlow, host))
        if (savedInstanceState == null) viewModel.handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        viewModel.handleIntent(intent)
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
