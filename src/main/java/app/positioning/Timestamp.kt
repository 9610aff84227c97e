/*
 * Base for timestamped values, ordered only by timestamp; subclasses cannot change this ordering.
 */
package app.positioning

internal abstract class Timestamp(
    val timestamp: Long
) : Comparable<Timestamp> {

    final override fun compareTo(other: Timestamp): Int = timestamp.compareTo(other.timestamp)

}
