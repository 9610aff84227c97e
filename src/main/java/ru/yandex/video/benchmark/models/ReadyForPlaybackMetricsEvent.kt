/*
 * Metrics event for the time until playback is ready, named after the stream type or the URL's
 * file extension.
 */
package ru.yandex.video.benchmark.models

import androidx.annotation.Keep

import java.util.Locale
import java.util.concurrent.TimeUnit

import ru.yandex.video.data.StreamType

@Keep
class ReadyForPlaybackMetricsEvent(
    override val measurement: MetricsMeasurement?,
    val streamType: StreamType?,
    private val fileUrl: String? = null
) : MetricsEvent() {

    // Falls back to the file extension from the url when the stream type is absent
    override val name by lazy {
        "READY_FOR_PLAYBACK_${
            streamType?.toString() ?: fileUrl
                ?.let { regex.find(it)?.value?.substringAfter(".")?.substringBefore("?") }
                ?: StreamType.Unknown.toString()
        }".uppercase(Locale.ROOT)
    }

    /**
     * Upper bound of 20000 ms.
     */
    override val maxMs: Long = TimeUnit.SECONDS.toMillis(20)

    override val buckets: Int = 200

    /**
     * Matches a dot and word at the URL's end or before '?'; for example, "a/b.mpd?t=1" yields
     * ".mpd?", which is trimmed to MPD.
     */
    private val regex by lazy { "\\.\\w+($|\\?)".toRegex() }
}
