/*
 * Pins an ExoPlayer track selection to one track of the group. The adaptive update step is a
 * no-op, so the player keeps the index given at construction for the whole selection.
 */
package selection

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.chunk.MediaChunk
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator
import com.google.android.exoplayer2.trackselection.BaseTrackSelection

/** A selection of the given tracks that keeps the one at [selectedIndex] and never switches. */
class SimpleTrackSelection(
    private val selectedIndex: Int,
    group: TrackGroup,
    tracks: IntArray,
) : BaseTrackSelection(group, *tracks) {

    /**
     * Left empty, so buffer and playback state never change the choice.
     */
    override fun updateSelectedTrack(
        playbackPositionUs: Long,
        bufferedDurationUs: Long,
        availableDurationUs: Long,
        queue: List<MediaChunk>,
        mediaChunkIterators: Array<MediaChunkIterator>,
    ) {
    }

    /**
     * Expected to lie in 0 until tracks.size; this class does not check it.
     */
    override fun getSelectedIndex(): Int = selectedIndex

    override fun getSelectionReason(): Int = C.SELECTION_REASON_UNKNOWN

    override fun getSelectionData(): Any? = null
}
