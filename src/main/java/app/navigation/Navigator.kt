package app.navigation

import Le.AnalyticsParams
import Q5.makeMemberKey
import app.navigation2.Screen
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import sb.NavController

class Navigator constructor(private val app: EventBus) {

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
    private val eventChannel = Channel<NativeViewEvent>(Channel.UNLIMITED)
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
        AnalyticsParams.navigate(activeScreen, screen)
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

    companion object {
        var instance: Navigator? = null
    }

}
