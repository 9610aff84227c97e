package settings

/** The experiments page's top switch: whether the debug menu's flag is on. */
data class ToggleState(@JvmField val enabled: Boolean)
