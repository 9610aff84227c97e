/*
 * Collects per-call timestamps from OkHttp's event callbacks and, on callEnd or callFailed, packs
 * them into a NetPerfEvent for the collector. Its fields hold one call's state, so an instance
 * must serve a single call. Times come from measureTimeProvider. Example: callStart at 1000,
 * request headers at 1005, response headers at 1050 and end at 1200 give startTime 1000,
 * requestStart 1005, responseStart 1050 and responseEnd 1200.
 */
package ru.yandex.video.player.netperf

import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Protocol
import okhttp3.Response

/** Times the phases of one call and hands the timing to the collector when the call ends or fails. */
class NetworkEventsListener(
    private val collector: NetworkEventsCollector,
    private val measureTimeProvider: () -> Long,
) : EventListener() {
    /**
     * Every time starts at -1, the NetPerfEvent value for a phase that did not happen, such as DNS
     * and connect on a reused connection.
     */
    private var startTime = -1L
    private var dnsStart = -1L
    private var dnsEnd = -1L
    private var connectStart = -1L
    private var secureStart = -1L
    private var connectEnd = -1L
    private var requestStart = -1L
    private var responseStart = -1L
    private var bytes = 0L
    private var code = 0

    override fun callStart(call: Call) { startTime = measureTimeProvider() }
    override fun dnsStart(call: Call, domainName: String) { dnsStart = measureTimeProvider() }
    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) { dnsEnd = measureTimeProvider() }
    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) { connectStart = measureTimeProvider() }
    override fun secureConnectStart(call: Call) { secureStart = measureTimeProvider() }
    /**
     * The end of the TLS handshake is not recorded; only its start goes into the event.
     */
    override fun secureConnectEnd(call: Call, handshake: Handshake?) = Unit
    override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) { connectEnd = measureTimeProvider() }
    /**
     * Only the first request is timed: a follow-up request on the same call keeps the earlier
     * start, while responseStart and code are overwritten and reflect the last response.
     */
    override fun requestHeadersStart(call: Call) { if (requestStart < 0) requestStart = measureTimeProvider() }
    override fun responseHeadersStart(call: Call) { responseStart = measureTimeProvider() }
    override fun responseHeadersEnd(call: Call, response: Response) { code = response.code }
    /**
     * Summed, so bodies of several responses within one call add up.
     */
    override fun responseBodyEnd(call: Call, byteCount: Long) { bytes += byteCount }

    override fun callEnd(call: Call) = report(call, failed = false)

    override fun callFailed(call: Call, ioe: IOException) = report(call, failed = true)

    /**
     * responseEnd is read here at report time, so on failure it marks when the failure was seen.
     */
    private fun report(call: Call, failed: Boolean) {
        collector.addEvent(
            NetPerfEvent(
                name = call.request().url.toString(),
                startTime = startTime,
                domainLookupStart = dnsStart,
                domainLookupEnd = dnsEnd,
                connectStart = connectStart,
                secureConnectionStart = secureStart,
                connectEnd = connectEnd,
                requestStart = requestStart,
                responseStart = responseStart,
                responseEnd = measureTimeProvider(),
                transferSize = bytes,
                responseCode = code,
                failed = failed,
            )
        )
    }
}
