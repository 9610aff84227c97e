package B6

/**
 * Base of the web engine's variants (what a web screen is opened for): type and subtype identify
 * the kind of variant.
 */
abstract class c_2(val type: Int = 0, val subtype: Int = 0)
