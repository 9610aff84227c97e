/*
 * Builds request URLs by ignoring the endpoint and returning the content id unchanged as the URL.
 */
package com.yandex.cloud.video.player.impl.domain.provider.url

import ru.yandex.video.ott.data.net.impl.urlprovider.RequestUrlProvider

internal class CloudRequestUrlProvider : RequestUrlProvider {
    override fun getRequestUrl(endpoint: String, contentId: String): String {
        return contentId
    }
}
