package runtime

/**
 * Takes flags one at a time, in the order they are given.
 */
fun interface FlagRecorder {
    fun record(flag: Boolean)
}
