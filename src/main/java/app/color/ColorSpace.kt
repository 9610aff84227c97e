package app.color

import androidx.compose.ui.graphics.colorspace.ColorModel

/**
 * A color space: a named color model with a numeric ID.
 *
 * @param name The name of this color space (cannot be empty)
 * @param model The model of this color space
 * @param id The ID of this color space (must be 0..63 or -1 for invalid ID)
 *
 * @property name the name of this color space
 * @property model the model of this color space
 * @property id the ID of this color space
 * @property isWideGamut true if this color space is a wide-gamut color space
 */
abstract class ColorSpace(
    name: String,
    model: ColorModel,
    id: Int
) {
    val name: String
    val model: ColorModel
    val id: Int
    open val isWideGamut: Boolean
        /**
         * Indicates whether this color space is a wide gamut color space.
         *
         * @return false unless overridden
         */
        get() = false

    abstract fun getComponentMin(component: Int): Float

    abstract fun getComponentMax(component: Int): Float

    /**
     * The name must be non-empty. The id must be within -1..63, where -1 marks an invalid ID;
     * anything else throws IllegalArgumentException.
     */
    init {
        require(name != "") { "The name of a color space cannot be null and must contain at least 1 character" }
        require(!(id < -1 || id > 63)) { "The id must be between -1 and 63" }
        this.name = name
        this.model = model
        this.id = id
    }

    abstract fun toLong(r: Float, g: Float, b: Float): Long

    abstract fun toFloat(r: Float, g: Float, b: Float): Float

    abstract fun transformTo(
        r: Float,
        g: Float,
        b: Float,
        a: Float,
        destination: ColorSpace
    ): Long

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Spaces equal only if their runtime class is the same, so two subclasses with the same
        // name, model and id are not equal.
        if (other == null || javaClass != other.javaClass) return false

        val colorSpace = other as ColorSpace
        if (id != colorSpace.id) return false

        return name == colorSpace.name && model == colorSpace.model
    }

    override fun hashCode(): Int {
        // Hashes exactly the fields equals compares, so equal spaces share a hash.
        var result = name.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + id
        return result
    }

    final override fun toString(): String {
        return "$name (id=$id, model=$model)"
    }
}
