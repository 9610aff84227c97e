/*
 * Sends one batch of timing events on the caller's thread and blocks until the server answers.
 * logEventsSync builds a map of batch fields, turns it into JSON with jsonConverter and wraps it
 * in a POST to the url from netPerfApiSendUrlBuilder. It then executes the call with the shared
 * OkHttp client. The method returns nothing, so a caller can learn of a rejected or failed send
 * only from the warnings in playerLogger.
 */
package ru.yandex.video.player.netperf

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import ru.yandex.video.player.impl.utils.InfoProvider
import ru.yandex.video.player.impl.utils.TimeProvider
import ru.yandex.video.player.utils.JsonConverter
import ru.yandex.video.player.utils.PlayerLogger

/**
 * Posts a batch of request timings as JSON: when the measuring started (wall clock), when the
 * batch is sent, the app and the events. A failed post is logged and the batch dropped.
 */
class StrmNetworkPerfApi(
    private val client: OkHttpClient,
    private val jsonConverter: JsonConverter,
    private val infoProvider: InfoProvider,
    private val playerLogger: PlayerLogger,
    private val timeProvider: TimeProvider,
    private val netPerfApiSendUrlBuilder: NetPerfApiSendUrlBuilder,
) {
    fun logEventsSync(startTimestamp: Long, events: List<PerfEventDto>) {
        // sendTime is read here, while the body is built, so it is later than navigationStart by
        // however long the events were gathered. The events list goes into the body through the
        // same converter as the other fields.
        val body = jsonConverter.to(
            mapOf(
                "navigationStart" to startTimestamp,
                "sendTime" to timeProvider.currentTimeMillis(),
                "applicationId" to infoProvider.appInfo.applicationId,
                "appVersion" to infoProvider.appInfo.appVersionName,
                "vpuid" to infoProvider.vpuid,
                "events" to events,
            )
        )
        // The url is built again for every call, and User-Agent is taken from infoProvider instead
        // of OkHttp's default.
        val request = Request.Builder()
            .url(netPerfApiSendUrlBuilder.build())
            .header("User-Agent", infoProvider.userAgent)
            .post(body.toRequestBody(JSON))
            .build()
        try {
            // execute() blocks until the response arrives. use closes the response even though its
            // body is never read, which OkHttp needs in order to release the connection.
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    playerLogger.warning(TAG, "logEventsSync", "not sent: ${response.code}", null)
                }
            }
        } catch (e: Exception) {
            // Only failures of the call itself are caught here. An exception thrown by
            // jsonConverter or by the url builder, both above the try, still reaches the caller.
            playerLogger.warning(TAG, "logEventsSync", "not sent", e)
        }
    }

    private companion object {
        const val TAG = "StrmNetworkPerfApi"
        /**
         * Parsed once and shared by every request; the body string is encoded as utf-8.
         */
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
