/*
 * Writes one property of a TextStyleHolder, picked by kind. Kind 0 sets the name from a String,
 * kind 1 sets the model from a Weight, kind 2 sets the style from a TextStyle, and any other kind
 * sets the id. A value of the wrong type fails the cast.
 */
package app.ui.text

import app.ui.layout.Weight

class PropertySetter(val kind: Int) : Function2<TextStyleHolder, Any?, Unit> {
    override fun invoke(p1: TextStyleHolder, p2: Any?) {
        when (this.kind) {
            0 -> {
                p1.name = p2 as String
            }
            1 -> {
                p1.model = p2 as Weight
            }
            2 -> {
                p1.style = p2 as TextStyle
            }
            else -> {
                // The number is truncated to an Int, so 14.7 becomes 14.
                p1.id = (p2 as Number).toInt()
            }
        }
    }

    companion object {
        @JvmField
        val SET_TITLE = PropertySetter(0)

        @JvmField
        val SET_FONT = PropertySetter(1)

        @JvmField
        val SET_STYLE = PropertySetter(2)

        @JvmField
        val SET_SIZE = PropertySetter(3)
    }
}
