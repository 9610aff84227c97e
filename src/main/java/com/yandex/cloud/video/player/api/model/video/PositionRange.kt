/*
 * Immutable pair of start and end positions that compares by value. The constructor is private, so
 * instances come from Builder, which seeds both values, allows chaining changes, and then builds.
 */
package com.yandex.cloud.video.player.api.model.video

class PositionRange private constructor(val startPosition: Long, val endPosition: Long) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PositionRange

        if (startPosition != other.startPosition) return false
        return endPosition == other.endPosition
    }

    override fun hashCode(): Int {
        // For start 0 and end 1, this gives 31 * 0 + 1 = 1, which matches equals: equal positions
        // give equal hashes.
        var result = startPosition.hashCode()
        result = 31 * result + endPosition.hashCode()
        return result
    }

    override fun toString(): String {
        return "PositionRange(startPosition=$startPosition, endPosition=$endPosition)"
    }

    /**
     * Both positions are required up front, so build never has to default anything; each build
     * returns a new range from the current values, so one builder can produce several ranges.
     */
    class Builder(var startPosition: Long, var endPosition: Long) {

        fun setStartPosition(startPosition: Long) = apply { this.startPosition = startPosition }

        fun setEndPosition(endPosition: Long) = apply { this.endPosition = endPosition }

        fun build() = PositionRange(startPosition, endPosition)
    }
}
