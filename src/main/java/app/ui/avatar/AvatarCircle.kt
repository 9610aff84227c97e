package app.ui.avatar

/**
 * A circle in a row of avatars that stands for more than one person: a counter ("+3") or the mark
 * that more approvers follow.
 */
abstract class AvatarCircle
