package sensors

/** The device's heading in radians (-pi to pi) and when it was read, in epoch milliseconds. */
class Heading(val heading: Double, val timestamp: Long)
