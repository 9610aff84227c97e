/*
 * Adds chainable OkHttpClient.Builder extensions that hand the builder to a NetPerfManager and
 * return that same builder, with or without extra event listeners.
 */
package ru.yandex.video.player.netperf

import okhttp3.EventListener
import okhttp3.OkHttpClient

public fun OkHttpClient.Builder.applyNetPerfManager(manager: NetPerfManager): OkHttpClient.Builder {
    manager.applyToOkHttp(this)
    return this
}

public fun OkHttpClient.Builder.applyNetPerfManager(
    manager: NetPerfManager,
    eventListeners: List<EventListener>
): OkHttpClient.Builder {
    manager.applyToOkHttp(this, eventListeners)
    return this
}
