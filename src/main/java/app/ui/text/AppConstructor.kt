/*
 * Factory function that creates a new TextStyleHolder each time it is invoked.
 */
package app.ui.text

object AppConstructor : Function0<TextStyleHolder> {
    override fun invoke(): TextStyleHolder {
        return TextStyleHolder()
    }
}
