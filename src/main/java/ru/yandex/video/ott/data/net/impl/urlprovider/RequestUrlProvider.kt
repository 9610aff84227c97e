/*
 * Maps an endpoint and a content id to a request URL; the empty companion is a hook for extension
 * factories.
 */
package ru.yandex.video.ott.data.net.impl.urlprovider

interface RequestUrlProvider {

    fun getRequestUrl(endpoint: String, contentId: String): String

    companion object
}
