/*
 * Merges several OkHttp event-listener factories into one: build snapshots the added factories,
 * and for each call it asks every factory for a listener and wraps them in a Composite that relays
 * each event to them in order. The builder can keep growing after build without affecting
 * factories already built.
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

/** One event listener factory made of several: every call is told to each listener, in the order added. */
class CompositeOkHttpEventListenerFactoryBuilder {
    /**
     * Kept in insertion order, which is the order in which listeners hear each event.
     */
    private val factories = mutableListOf<EventListener.Factory>()

    fun addEventListenerFactory(factory: EventListener.Factory) = apply { factories += factory }

    /**
     * Wraps the single instance in a factory that returns it for every call, so that one listener
     * is shared by all calls, unlike listeners from addEventListenerFactory.
     */
    fun addEventListener(listener: EventListener) = apply { factories += EventListener.Factory { listener } }

    fun build(): EventListener.Factory {
        // Copied so that factories added after build are not seen by this factory.
        val all = factories.toList()
        // Each call gets new listeners from every factory, so per-call state in them stays
        // separate between calls.
        return EventListener.Factory { call -> Composite(all.map { it.create(call) }) }
    }

    /**
     * Only the events overridden here are relayed; any other EventListener event reaches none of
     * the listeners. If a listener throws, forEach stops and later listeners miss that event.
     */
    private class Composite(private val listeners: List<EventListener>) : EventListener() {
        override fun callStart(call: Call) = listeners.forEach { it.callStart(call) }
        override fun dnsStart(call: Call, domainName: String) = listeners.forEach { it.dnsStart(call, domainName) }
        override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) =
            listeners.forEach { it.dnsEnd(call, domainName, inetAddressList) }
        override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) =
            listeners.forEach { it.connectStart(call, inetSocketAddress, proxy) }
        override fun secureConnectStart(call: Call) = listeners.forEach { it.secureConnectStart(call) }
        override fun secureConnectEnd(call: Call, handshake: Handshake?) = listeners.forEach { it.secureConnectEnd(call, handshake) }
        override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) =
            listeners.forEach { it.connectEnd(call, inetSocketAddress, proxy, protocol) }
        override fun requestHeadersStart(call: Call) = listeners.forEach { it.requestHeadersStart(call) }
        override fun responseHeadersStart(call: Call) = listeners.forEach { it.responseHeadersStart(call) }
        override fun responseHeadersEnd(call: Call, response: Response) = listeners.forEach { it.responseHeadersEnd(call, response) }
        override fun responseBodyEnd(call: Call, byteCount: Long) = listeners.forEach { it.responseBodyEnd(call, byteCount) }
        override fun callEnd(call: Call) = listeners.forEach { it.callEnd(call) }
        override fun callFailed(call: Call, ioe: IOException) = listeners.forEach { it.callFailed(call, ioe) }
    }
}
