package ru.yandex.video.data.network

import okhttp3.HttpUrl

/** A url given by its parts: scheme, host and the path (segments separated by slashes). */
data class UrlParams(val scheme: String, val host: String, val pathSegments: String) {
    fun toHttpUrl(): HttpUrl = HttpUrl.Builder().scheme(scheme).host(host).apply {
        pathSegments.split('/').filter { it.isNotEmpty() }.forEach { addPathSegment(it) }
    }.build()
}
