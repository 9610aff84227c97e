package frames

/** One drawn frame: when it started and how long it took, in milliseconds. */
class FrameInterval(@JvmField val start: Long, @JvmField val duration: Long)
