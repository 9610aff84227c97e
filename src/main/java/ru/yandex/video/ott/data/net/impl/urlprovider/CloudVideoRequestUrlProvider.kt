/*
 * Returns the content id unchanged as the URL and ignores the endpoint.
 */
package ru.yandex.video.ott.data.net.impl.urlprovider

class CloudVideoRequestUrlProvider : RequestUrlProvider {

    override fun getRequestUrl(endpoint: String, contentId: String): String {
        return contentId
    }

}
