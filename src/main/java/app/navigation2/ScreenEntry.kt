/*
 * Screen model that also implements HomeScreenHost and reports Screen as its screen class.
 */
package app.navigation2

import app.navigation.HomeScreenHost
import app.navigation.Navigator
import app.navigation.ScreenModel


import kotlin.reflect.KClass

class ScreenEntry(
    appComponent: Navigator,
    p: Screen,
    slug: String
) : ScreenModel(appComponent, p, slug),
    HomeScreenHost {
    override fun screenClass(): KClass<*> {
        return Screen::class
    }
}
