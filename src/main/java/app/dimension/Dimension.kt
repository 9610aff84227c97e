package app.dimension

/** One side of an image size: a number of pixels (app.size.PixelDimension) or unspecified. */
abstract class Dimension
