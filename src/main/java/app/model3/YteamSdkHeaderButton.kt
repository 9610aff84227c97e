package app.model3

import kotlinx.serialization.Serializable

/**
 * A button on the right of a service page's header (setHeader's rightButtons): an icon button or
 * a text button, told apart by their serial names.
 */
@Serializable
sealed class YteamSdkHeaderButton
