package codes

/** The codes registered by name; a name that was never registered has none. */
object CodeRegistry {
    @JvmField
    val codes: MutableMap<String, Int> = HashMap()
}
