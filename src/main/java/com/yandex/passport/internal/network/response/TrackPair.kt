package com.yandex.passport.internal.network.response

import android.util.Pair as GenericPair

/**
 * Only [kind] 2 compares, hashes and prints itself as a pair; other kinds use the default behaviour.
 */
class TrackPair {

    val kind: Int
    var trackId: String? = null
    var second: String? = null

    constructor(trackId: String?, second: String?, kind: Int) {
        this.kind = kind
        this.trackId = trackId
        this.second = second
    }

    /**
     * Instances built without arguments get kind 2.
     */
    constructor() {
        kind = 2
    }

    override fun hashCode(): Int {
        return when (kind) {
            // A null part hashes to 0, so a pair of two nulls hashes to 0. XOR also makes (a, b)
            // and (b, a) hash alike.
            2 -> ((if (trackId == null) 0 else trackId.hashCode()) xor if (second == null) 0 else second.hashCode())
            else -> super.hashCode()
        }
    }

    override fun equals(o: Any?): Boolean {
        return when (kind) {
            // This matches a kind 2 TrackPair or a GenericPair whose parts equal trackId and second.
            2 -> (o is TrackPair && o.kind == 2 && o.trackId == trackId && o.second == second) ||
                ((o is GenericPair<*, *> && o.first == trackId) && o.second == second)
            else -> super.equals(o)
        }
    }

    override fun toString(): String {
        return when (kind) {
            2 -> "Pair{" + trackId + " " + second + "}"
            else -> super.toString()
        }
    }
}
