/*
 * Declares the contract for collecting network performance events from OkHttp clients and sending
 * them on a schedule: wire a client builder in, pause or resume sending, then shut down,
 * optionally waiting for pending sends.
 */
package ru.yandex.video.player.netperf

import java.util.concurrent.TimeUnit

import okhttp3.EventListener
import okhttp3.OkHttpClient

public interface NetPerfManager {

    public val collector: NetworkEventsCollector

    public val measureTimeProvider: () -> Long

    public fun applyToOkHttp(builder: OkHttpClient.Builder): OkHttpClient.Builder

    public fun applyToOkHttp(builder: OkHttpClient.Builder, eventListeners: List<EventListener>): OkHttpClient.Builder

    public fun pause()

    public fun resume()

    public fun shutdown()

    @Throws(InterruptedException::class)
    public fun shutdownAndWaitAllEventsSent(timeout: Long, timeoutTimeUnit: TimeUnit): Boolean
}
