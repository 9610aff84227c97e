package app.tray

import app.ui.avatar.AvatarCircle

/**
 * Circle shown after the avatars when only members of an any-approver group were cut off, so no
 * count can be given.
 */
object MoreApprovers : AvatarCircle()
