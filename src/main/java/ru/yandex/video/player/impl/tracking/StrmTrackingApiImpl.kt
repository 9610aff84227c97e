package ru.yandex.video.player.impl.tracking

import java.util.concurrent.Executor
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import ru.yandex.video.player.impl.tracking.event.TrackingEvent
import ru.yandex.video.player.utils.JsonConverter
import timber.log.Timber

/**
 * Posts each event as JSON to the tracking url; trackEvent does it on the executor. Without a
 * url nothing is sent. A failed send is logged and dropped: tracking never disturbs playback.
 */
class StrmTrackingApiImpl(
    private val okHttpClient: OkHttpClient,
    private val trackingUrl: HttpUrl?,
    private val jsonConverter: JsonConverter,
    private val executor: Executor,
) : StrmTrackingApi {

    override fun trackEvent(event: TrackingEvent) {
        if (trackingUrl == null) return
        executor.execute { trackEventBlocking(event) }
    }

    override fun trackEventBlocking(event: TrackingEvent) {
        val url = trackingUrl ?: return
        val request = Request.Builder()
            .url(url)
            .post(jsonConverter.to(event).toRequestBody(JSON))
            .build()
        try {
            okHttpClient.newCall(request).execute().close()
        } catch (e: Exception) {
            Timber.w(e, "tracking event ${event.eventName} not sent")
        }
    }

    private companion object {
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
