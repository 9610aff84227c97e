package ru.yandex.video.player.impl

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime
import com.google.android.exoplayer2.decoder.DecoderCounters

/**
 * An AnalyticsListener whose callbacks all do nothing (the interface's defaults), so a subclass
 * overrides only the events it handles, as PlayerEventListenerProxy does for Player.Listener.
 * It also keeps the seek-processed and per-track-type decoder callbacks of earlier ExoPlayer
 * versions, which 2.19 no longer calls.
 */
public open class AnalyticsListenerProxy : AnalyticsListener {
    open fun onSeekProcessed(eventTime: EventTime) {}
    open fun onDecoderEnabled(eventTime: EventTime, trackType: Int, counters: DecoderCounters) {}
    open fun onDecoderInitialized(eventTime: EventTime, trackType: Int, decoderName: String, initializedTimestampMs: Long) {}
    open fun onDecoderInputFormatChanged(eventTime: EventTime, trackType: Int, format: Format) {}
    open fun onDecoderDisabled(eventTime: EventTime, trackType: Int, counters: DecoderCounters) {}
}
