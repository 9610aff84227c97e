/*
 * Connects the cloud player's track API to the ExoPlayer inside YandexPlayer. Track lists are
 * rebuilt from the player's current Tracks and its TrackSelectionParameters each time they are
 * asked for, and a choice is written back only as new parameters. The ExoPlayer listener is added
 * by a task posted to the player's thread and reports lists and selection changes for the three
 * types; the release observer removes it and drops all listeners. lastSelected is the only state
 * kept between calls, and only onTracksChanged reads and writes it.
 */
package com.yandex.cloud.video.player.impl.domain.track

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.yandex.cloud.video.player.api.domain.listener.PlayerListener
import com.yandex.cloud.video.player.api.domain.track.Format
import com.yandex.cloud.video.player.api.domain.track.TrackType
import com.yandex.cloud.video.player.api.domain.track.TrackVariant
import com.yandex.cloud.video.player.impl.domain.runner.PlayerThreadRunner
import ru.yandex.video.player.PlayerObserver
import ru.yandex.video.player.YandexPlayer
import ru.yandex.video.player.impl.utils.ObserverDispatcher

/**
 * Lists the tracks of each type: first "auto" (the player chooses; subtitles have "off"
 * instead), then every supported track of that type. Choosing a track fixes it by an override;
 * "auto" drops the override, "off" disables the type. Listeners hear of new track lists and of
 * the chosen track changing, on the player's thread.
 */
internal class TrackManagerImpl(
    private val internalYandexPlayer: YandexPlayer<Player>,
    private val playerThreadRunner: PlayerThreadRunner,
) : TrackManager {

    /**
     * Cleared when the player is released, so no listener outlives it.
     */
    private val playerListeners = ObserverDispatcher<PlayerListener>()
    /**
     * Holds the last selected variant per track type; a null entry is stored too, so a selection
     * made after a time with none fires onTrackChanged again.
     */
    private val lastSelected = HashMap<Int, TrackVariant?>()

    private val exoListener = object : Player.Listener {
        override fun onTracksChanged(tracks: Tracks) {
            // Types are handled in TRACK_TYPES order, and each gets its list sent before any
            // change of its selected track.
            for (trackType in TRACK_TYPES) {
                val available = buildVariants(tracks, trackType)
                playerListeners.notifyObservers { onAvailableTracksChanged(trackType, available) }
                // For video with no override, "auto" is the selected entry; after a 720p override,
                // the fixed 720p entry is.
                val selected = available.firstOrNull { it.selected }
                if (selected != null && lastSelected[trackType] != selected) {
                    playerListeners.notifyObservers { onTrackChanged(trackType, selected) }
                }
                lastSelected[trackType] = selected
            }
        }
    }

    private val releaseObserver = object : PlayerObserver<Player> {
        override fun onPlayerReleased() {
            // Removes both hooks, so nothing is reported after release.
            internalYandexPlayer.hidedPlayer.removeListener(exoListener)
            internalYandexPlayer.removeObserver(this)
            playerListeners.clear()
        }
    }

    init {
        // Posted rather than run, so the ExoPlayer listener is attached some time after the
        // constructor returns, while the release observer is added at once.
        playerThreadRunner.postOnPlayerThread {
            internalYandexPlayer.hidedPlayer.addListener(exoListener)
        }
        internalYandexPlayer.addObserver(releaseObserver)
    }

    override fun addPlayerListener(listener: PlayerListener) = playerListeners.add(listener)

    override fun removePlayerListener(listener: PlayerListener) = playerListeners.remove(listener)

    /**
     * Lists are built on the player's thread, and that result is what the caller gets.
     */
    override fun getAvailableTracks(@TrackType trackType: Int): List<TrackVariant> =
        playerThreadRunner.runOnPlayerThread { buildVariants(internalYandexPlayer.hidedPlayer.currentTracks, trackType) }

    /**
     * Rebuilds the whole list on each call; null when the video has no group of this type.
     */
    override fun getCurrentTrack(@TrackType trackType: Int): TrackVariant? =
        getAvailableTracks(trackType).firstOrNull { it.selected }

    /**
     * Returns false when a fixed variant has no format or no supported track matches it; otherwise
     * the new parameters are written and true is returned, which does not mean the player has
     * switched yet.
     */
    override fun setTrack(trackVariant: TrackVariant): Boolean = playerThreadRunner.runOnPlayerThread {
        val player = internalYandexPlayer.hidedPlayer
        val exoType = toExoTrackType(trackVariant.trackType)
        val builder = player.trackSelectionParameters.buildUpon()
        when (trackVariant.type) {
            TrackVariant.Type.AUTO -> builder.clearOverridesOfType(exoType).setTrackTypeDisabled(exoType, false)
            TrackVariant.Type.DISABLED -> builder.clearOverridesOfType(exoType).setTrackTypeDisabled(exoType, true)
            else -> {
                val wanted = trackVariant.format ?: return@runOnPlayerThread false
                // Takes the first supported track, in group then index order, whose rebuilt Format
                // equals the wanted one by ==.
                val match = player.currentTracks.groups.asSequence()
                    .filter { it.type == exoType }
                    .flatMap { group -> (0 until group.length).asSequence().map { group to it } }
                    .firstOrNull { (group, index) -> group.isTrackSupported(index) && toFormat(group.getTrackFormat(index)) == wanted }
                    ?: return@runOnPlayerThread false
                // Re-enables the type first, because after "off" an override alone would leave the
                // type disabled.
                builder.setTrackTypeDisabled(exoType, false)
                    .setOverrideForType(TrackSelectionOverride(match.first.mediaTrackGroup, match.second))
            }
        }
        player.trackSelectionParameters = builder.build()
        true
    }

    private fun buildVariants(tracks: Tracks, @TrackType trackType: Int): List<TrackVariant> {
        val player = internalYandexPlayer.hidedPlayer
        val exoType = toExoTrackType(trackType)
        val parameters = player.trackSelectionParameters
        val disabled = exoType in parameters.disabledTrackTypes
        val overridden = parameters.overrides.values.any { it.type == exoType }
        val groups = tracks.groups.filter { it.type == exoType }
        if (groups.isEmpty()) return emptyList()
        val first = if (trackType == TrackType.TEXT) {
            // "off" is selected when the type is disabled or no subtitle group is selected.
            TrackVariant(TrackVariant.Type.DISABLED, "off", disabled || groups.none { it.isSelected }, trackType)
        } else {
            // "auto" is selected only when the type is enabled and no override exists for it.
            TrackVariant(TrackVariant.Type.AUTO, "auto", !disabled && !overridden, trackType)
        }
        val fixed = groups.flatMap { group ->
            (0 until group.length).filter { group.isTrackSupported(it) }.map { index ->
                val format = group.getTrackFormat(index)
                // Audio and video tracks are marked only under an override, so under "auto" a
                // 1080p track the player is playing is not marked; a subtitle track is marked
                // whenever the player has selected it.
                val selected = !disabled && (overridden || trackType == TrackType.TEXT) && group.isTrackSelected(index)
                TrackVariant(TrackVariant.Type.FIXED, titleOf(format, trackType), selected, trackType) {
                    this.format = toFormat(format)
                }
            }
        }
        return listOf(first) + fixed
    }

    private fun titleOf(format: com.google.android.exoplayer2.Format, @TrackType trackType: Int): String = when (trackType) {
        // For example, height 720 gives "720p"; with no height it is the label, or else the
        // bitrate as digits.
        TrackType.VIDEO -> if (format.height > 0) "${format.height}p" else format.label ?: "${format.bitrate}"
        else -> format.label ?: format.language ?: "?"
    }

    /**
     * setTrack matches a variant back to a track by comparing this result, so the fields copied
     * here decide which tracks count as equal.
     */
    private fun toFormat(format: com.google.android.exoplayer2.Format): Format =
        Format(format.width, format.height, format.bitrate, format.frameRate) {
            label = format.label
            language = format.language
        }

    /**
     * Any value other than audio or video maps to text.
     */
    private fun toExoTrackType(@TrackType trackType: Int): Int = when (trackType) {
        TrackType.AUDIO -> C.TRACK_TYPE_AUDIO
        TrackType.VIDEO -> C.TRACK_TYPE_VIDEO
        else -> C.TRACK_TYPE_TEXT
    }

    private companion object {
        val TRACK_TYPES = listOf(TrackType.AUDIO, TrackType.VIDEO, TrackType.TEXT)
    }
}
