package ranges

/** A skippable fragment as a range of positions in milliseconds. */
data class SkippableRange(val start: Long, val end: Long)
