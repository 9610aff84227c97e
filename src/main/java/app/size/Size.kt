/*
 * Pairs a width and a height Dimension; UNSPECIFIED uses SizeConstants.UNSPECIFIED_SIZE for both
 * sides.
 */
package app.size

import app.dimension.Dimension
import app.size.SizeConstants

data class Size(
    val width: Dimension,
    val height: Dimension,
) {
    companion object {
        val UNSPECIFIED = Size(
            width = SizeConstants.UNSPECIFIED_SIZE,
            height = SizeConstants.UNSPECIFIED_SIZE,
        )
    }
}
