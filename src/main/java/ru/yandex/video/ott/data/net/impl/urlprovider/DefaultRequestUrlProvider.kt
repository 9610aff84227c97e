/*
 * Builds a request URL by parsing the endpoint with OkHttp and appending the content id.
 */
package ru.yandex.video.ott.data.net.impl.urlprovider

import okhttp3.HttpUrl.Companion.toHttpUrl

class DefaultRequestUrlProvider : RequestUrlProvider {

    override fun getRequestUrl(endpoint: String, contentId: String): String {
        // toHttpUrl throws IllegalArgumentException unless the endpoint is a well-formed http or
        // https URL.
        val builder = endpoint.toHttpUrl().newBuilder()
        // The id becomes one percent-encoded segment, so "a/b" is sent as "a%2Fb".
        builder.addPathSegment(contentId)
        val url = builder.build().toString()

        return url
    }

}
