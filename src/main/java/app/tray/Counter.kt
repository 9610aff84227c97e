/*
 * An AvatarCircle subtype whose only state is a text string.
 */
package app.tray

import app.ui.avatar.AvatarCircle

data class Counter(val text: String) : AvatarCircle()
