package com.yandex.cloud.video.player.api.model.text

import android.os.Bundle
import com.google.android.exoplayer2.text.CueGroup as ExoCueGroup

/**
 * The subtitle cues shown at one moment, as plain texts with the time they belong to
 * (microseconds of the presentation).
 */
data class CueGroup(val texts: List<CharSequence>, val presentationTimeUs: Long) {
    companion object {
        val EMPTY = CueGroup(emptyList(), 0L)

        /** Reads the bundle an ExoPlayer cue group writes of itself. */
        fun fromBundle(bundle: Bundle): CueGroup {
            val group = ExoCueGroup.CREATOR.fromBundle(bundle)
            return CueGroup(group.cues.mapNotNull { it.text }, group.presentationTimeUs)
        }
    }
}
