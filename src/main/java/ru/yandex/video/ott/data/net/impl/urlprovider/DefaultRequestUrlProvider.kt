package ru.yandex.video.ott.data.net.impl.urlprovider

import http.UrlBuilder

class DefaultRequestUrlProvider : RequestUrlProvider {

    override fun getRequestUrl(endpoint: String, contentId: String): String {
        val endpointBuilder = UrlBuilder()
        endpointBuilder.parse(null, endpoint)
        val builder = endpointBuilder.build().newBuilder()
        // Appends the content id as a path segment after the endpoint's existing path.
        builder.addPath(contentId)
        val url = builder.build().url

        return url
    }

}
