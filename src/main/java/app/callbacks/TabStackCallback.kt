package app.callbacks

import app.di3.RequestFactory
import app.navigation.HomeTab
import app.navigation2.CalendarScreen
import app.navigation2.HomeScreen
import app.navigation2.SearchScreen
import app.navigation2.ServicesScreen

/**
 * Kinds 26-29 of the merged CallbackDispatcher kept apart (the rest of that class waits on other
 * parts): the creation callback of a tab's screen stack, whose first screen is the tab's own
 * (Calendar 26, Home 27, Search 28, Services for any other kind); [captured] is the HomeTab.
 */
class TabStackCallback(private val kind: Int, private val captured: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            28 -> {
                (value as RequestFactory).createKeyedRequest((captured as HomeTab).name, SearchScreen.INSTANCE)
            }
            27 -> {
                (value as RequestFactory).createKeyedRequest((captured as HomeTab).name, HomeScreen.INSTANCE)
            }
            26 -> {
                (value as RequestFactory).createKeyedRequest((captured as HomeTab).name, CalendarScreen(null, 0))
            }
            else -> {
                (value as RequestFactory).createKeyedRequest((captured as HomeTab).name, ServicesScreen.INSTANCE)
            }
        }
    }
}
