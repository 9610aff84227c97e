package testing

import org.junit.Assert.assertTrue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.R
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import ru.yandex.team.app.clean.app.AppActivity
import stubs.server.StubServer

/**
 * A signed-in start ([SdkSignIn.STAFF] signed in as [login] through the SDK against the sign-in stub on
 * [server], by default one of its own, up for the rest of the test's JVM):
 * the main activity, once its tab bar shows [tab].
 */
fun signedInStart(tab: Int = R.string.main_tab_home, server: StubServer = StubServer.start(), login: String = "staff", sdk: SdkSignIn = SdkSignIn(server)): ActivityController<AppActivity> {
    sdk.signIn(SdkSignIn.STAFF, login)
    val controller = Robolectric.buildActivity(AppActivity::class.java).setup()
    val name = controller.get().getString(tab)
    assertTrue(name, idleMainUntil(30_000) { name in controller.get().texts() })
    return controller
}

/**
 * A signed-in start, then a tap on [tab] in the tab bar (the screen's last row: the last node of that
 * text); the main looper runs, laying out the compose roots, until [shown] holds.
 */
fun openTab(tab: Int, server: StubServer = StubServer.start(), login: String = "staff", shown: AppActivity.() -> Boolean): AppActivity {
    val activity = signedInStart(tab, server, login).get()
    activity.tapTab(tab, shown)
    return activity
}

/** A tap on [tab] in the tab bar (the last node of that text); the main looper runs until [shown] holds. */
fun AppActivity.tapTab(tab: Int, shown: AppActivity.() -> Boolean) {
    val name = getString(tab)
    val node = semanticsNodes().last { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == name } }
    generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    assertTrue(name, idleMainUntil(30_000, Duration.ofMillis(20)) { layOutCompose(); shown() })
}

/** A signed-in start, then [link] reaching the running activity (singleTask) as a new intent, as a tapped link does. */
fun linkStart(link: String, server: StubServer = StubServer.start(), beforeLink: AppActivity.() -> Unit = {}): AppActivity {
    val controller = signedInStart(server = server)
    controller.get().beforeLink()
    controller.newIntent(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link)))
    return controller.get()
}

/**
 * The manifest's androidx.startup provider (WorkManager, the process lifecycle), created as the system
 * creates it when the process starts (Robolectric creates no provider).
 */
fun startupProvider() {
    val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    nameProcess(app)
    Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
}

/**
 * Names the application's process after its package, as Android does when the manifest names none.
 * Robolectric leaves the application's info's processName null once the manifest's <application> has
 * meta-data (its package manager fills the name in on a copy only); WorkManager then takes the process
 * for a secondary one and runs no work in it (the widgets' Glance sessions). The package manager's own
 * info is named too (without it a widget's later redraws never reached the host).
 */
fun nameProcess(app: android.app.Application) {
    app.applicationInfo.processName = app.applicationInfo.processName ?: app.packageName
    org.robolectric.Shadows.shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.processName = app.packageName
}

/** The main screen's view model, in the store that RootContent gives the main screen while it is shown. */
val AppActivity.mainViewModel: app.home.MainViewModel
    get() = androidx.lifecycle.ViewModelProvider(
        androidx.lifecycle.ViewModelProvider(this)[app.launch.MainScreen.INSTANCE.toString(), app.launch.RootScreenStore::class.java].store,
        defaultViewModelProviderFactory,
    )[app.home.MainViewModel::class.java]
