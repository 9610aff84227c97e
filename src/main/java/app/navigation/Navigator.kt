package app.navigation

import Q5.makeMemberKey
import android.net.Uri
import app.navigation2.Screen
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import sb.NavController
import sb.navigateTo

class Navigator constructor(val app: EventBus) {

    val screens = HashMap<String, NavController<*>>()
    /**
     * Replay is zero, so only collectors already waiting in first() see a registration; later
     * lookups go through screens.
     */
    val openedScreens = MutableSharedFlow<Pair<String, NavController<*>>>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val eventChannel = Channel<String>(Channel.UNLIMITED)
    val eventFlow = eventChannel.receiveAsFlow()

    suspend fun openScreen(screen: Screen) {
        val main = makeMemberKey(HomeTab::class, "")
        // If the tabs controller is not registered yet, suspends until a ScreenModel announces it
        // on openedScreens.
        val tabs = screens[main] ?: openedScreens.first { it.first == main }.second
        // The last entry in the tabs backstack is the current tab, whose name selects its screen
        // controller.
        val tabKey = (tabs.a().a.last().b as HomeTab).name
        val screenKey = makeMemberKey(Screen::class, tabKey)
        @Suppress("UNCHECKED_CAST")
        val activeScreen = (screens[screenKey]
            ?: openedScreens.first { it.first == screenKey }.second) as NavController<Screen>
        activeScreen.navigateTo(screen)
    }

    // Moves the entry of the given tab to the end of the tabs backstack
    suspend fun closeScreen(tab: HomeTab) {
        val mainScreen = makeMemberKey(HomeTab::class, "")
        @Suppress("UNCHECKED_CAST")
        val screen =
            (screens[mainScreen] ?: openedScreens.first { it.first == mainScreen }.second) as NavController<HomeTab>
        // Rebuilds the backstack with the tab's entry moved to the end, making it the active tab;
        // the first() below throws if the tab has no entry.
        val data = ArrayList<sb.t_2<HomeTab>>()
        for (item in screen.a().a) {
            if (item.b != tab) {
                data.add(item)
            }
        }
        data.add(screen.a().a.first { it.b == tab })
        screen.b(data, sb.m_2.a)
    }

    /** The stacks under the names other readers use. */
    val states: HashMap<String, NavController<*>> get() = screens
    val openScreens: HashMap<String, NavController<*>> get() = screens
    val events: EventBus get() = app
    val router: EventBus get() = app
    val host: EventBus get() = app

    /**
     * The onboarding pages asked for by links (onboarding/N, DeepLinkHandler kind 2): the events of
     * [eventFlow], which the main view model's observeCommand shows by page id.
     */
    val onboardingPages: Channel<String> get() = eventChannel

    suspend fun forwardTo(screen: Screen) = openScreen(screen)

    /** The link handlers, in the order they are asked (the DI graph's list). */
    var linkHandlers: List<LinkHandler> = emptyList()

    /**
     * The navigator as the view-model table builds it (ComponentProvider case 0): the graph's link
     * handlers (SwitchProvider case 76), then the sign-in links' handler (AuthLinkHandler over the
     * auth repository) and last the one that hands any other link on as a result (DeepLinkHandler
     * kind 0). The other arguments are the table's; no member here reads them.
     */
    constructor(
        app: EventBus,
        handlers: dagger.Lazy<List<LinkHandler>>,
        authLinks: LinkHandler,
        otherLinks: LinkHandler,
        histogramsManager: app.metrica.HistogramsManager,
        authSessionManager: app.coroutine.AuthSessionManager,
        deeplinkManager: DeeplinkManager,
        experiments: app.experiments.DatabaseHelper,
        locationProvider: app.obroto.LocationProvider,
    ) : this(app) {
        linkHandlers = handlers.get() + authLinks + otherLinks
    }

    /** Opens a link: the first handler that takes it wins; false when none does. */
    suspend fun open(uri: Uri, openInTheSameTab: Boolean): Boolean =
        linkHandlers.any { it.handleUri(this, uri, openInTheSameTab) }

    suspend fun selectTab(tab: HomeTab) = closeScreen(tab)

    /** The stack of T registered under key, waiting until its ScreenModel announces it. */
    @Suppress("UNCHECKED_CAST")
    suspend inline fun <reified T> wait(key: String = ""): NavController<T> {
        val memberKey = makeMemberKey(T::class, key)
        return (screens[memberKey] ?: openedScreens.first { it.first == memberKey }.second) as NavController<T>
    }

    /** The stack of T registered under key; throws if none is registered yet. */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T> popScreenFind(key: String = ""): NavController<T> {
        val memberKey = makeMemberKey(T::class, key)
        return (screens[memberKey] ?: throw IllegalArgumentException("Screen $memberKey should be already opened")) as NavController<T>
    }

    companion object {
        var instance: Navigator? = null

        val current: Navigator? get() = instance
    }

}
