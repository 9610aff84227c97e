/*
 * Switch row whose icon defaults to none and title to false, so only text, enabled and onSwitch
 * must be given.
 */
package listitems

import app.ui.compose2.StyledRenderer
import app.ui.compose2.TextProvider

data class SwitchItem(val text: TextProvider, val enabled: Boolean, val icon: StyledRenderer? = null,
                      val title: Boolean = false, val onSwitch: () -> Unit) : ListItem {
    override fun toString() = "Switch(text=$text, enabled=$enabled, icon=$icon, title=$title, onSwitch=$onSwitch)"
}
