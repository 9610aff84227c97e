/*
 * Icon-and-text list row whose data-class equality includes the onClick lambda, so rows built with
 * different callback instances do not compare equal.
 */
package listitems

import app.ui.compose2.TextProvider

data class IconTextItem(val text: TextProvider, val icon: Int, val onClick: () -> Any?,
                        val withTransition: Boolean = false, val fadedColor: Boolean = false) : ListItem {
    override fun toString() =
        "IconSimpleText(text=$text, icon=$icon, onClick=$onClick, withTransition=$withTransition, fadedColor=$fadedColor)"
}
