package cursor

/** A place in a text being read: the offset and the line; size is the number of fields kept. */
class Position(@JvmField val size: Int) {
    @JvmField
    var offset: Int = 0

    @JvmField
    var line: Int = 0
}
