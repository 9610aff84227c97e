/*
 * Slug screen whose text is "Default" for kind 0 and "NewCalendar" for every other kind.
 */
package app.navigation2

class ScreenVariant(
    slug: String,
    initialPath: String,
    val kind: Int,
) : SlugScreen(slug, initialPath) {

    override fun toString(): String {
        return when (kind) {
            0 -> "Default"
            else -> "NewCalendar"
        }
    }
}
