/*
 * Passes navigator, key and name to ScreenModel unchanged, implements HomeScreenHost, and returns
 * ExportModes from screenClass.
 */
package app.debugmenu

import listitems.ExportModes
import app.navigation.HomeScreenHost
import app.navigation.Navigator
import app.navigation.ScreenKey
import app.navigation.ScreenModel
import kotlin.reflect.KClass

class SettingsScreen(
    navigator: Navigator,
    key: ScreenKey,
    name: String,
) : ScreenModel(navigator, key, name), HomeScreenHost {
    override fun screenClass(): KClass<*> {
        return ExportModes::class
    }
}
