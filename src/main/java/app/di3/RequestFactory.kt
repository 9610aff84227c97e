/*
 * Builds navigation entries that pair a screen and key with the global Navigator instance.
 */
package app.di3

import app.navigation.Navigator
import app.navigation2.Screen
import app.navigation2.ScreenEntry

class RequestFactory(
    val component: ComponentProvider
) {

    /**
     * Requires Navigator.instance to be set already: the !! throws NullPointerException while it
     * is null. The key is passed through unchanged.
     */
    fun createKeyedRequest(key: String, screen: Screen): ScreenEntry {
        component.appComponent.urlProvider
        return ScreenEntry(
            Navigator.instance!!,
            screen,
            key
        )
    }
}
