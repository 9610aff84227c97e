package app.size

import app.dimension.Dimension

object SizeConstants {
    /** A side with no size of its own (a wrap-content side). */
    val UNSPECIFIED_SIZE: Dimension = object : Dimension() {
        override fun toString() = "Dimension.Undefined"
    }
}
