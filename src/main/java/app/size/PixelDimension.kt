package app.size

import app.dimension.Dimension

/** A side of [px] pixels. */
data class PixelDimension(val px: Int) : Dimension()
