/*
 * Accumulates an OkHttp request. The URL builder starts from the given string's scheme, host and
 * optional port. Callers then add path segments, query parameters and headers before build. Null
 * header and query values are dropped, and every request starts with a User-Agent header.
 */
package com.yandex.passport.common.network

import android.net.Uri
import com.yandex.passport.common.url.Url
import com.yandex.passport.common.util.UserAgent
import app.logging.PassportLog
import okhttp3.HttpUrl
import okhttp3.Request

open class UrlRequestBuilder(url: String) {
  val requestBuilder = Request.Builder().apply { addHeader("User-Agent", UserAgent.value) }
  val urlBuilder = HttpUrl.Builder().apply {
    scheme(Url.getScheme(url))
    val authority = Url.getAuthority(url)
    val portDelimiter = Url.findPortDelimiter(authority)
    // -1 means no explicit port, so the URL builder uses its default.
    var port = -1
    if (portDelimiter != -1) {
      val portString = Uri.decode(authority.substring(portDelimiter + 1))
      // An unparsable port is logged and leaves -1, keeping the default.
      try {
        port = portString.toInt()
      } catch (e: NumberFormatException) {
        if (PassportLog.logger.isEnabled()) {
          PassportLog.log(4, null, "Error parsing port string: $portString", e)
        }
      }
    }
    // Only a positive parsed port is set, and zero is ignored.
    port.takeIf { it > 0 }?.let { port(it) }
    host(Url.getHost(url))
  }

  open fun build(): Request {
    requestBuilder.url(urlBuilder.build())
    return requestBuilder.build()
  }

  fun addHeader(name: String, value: String?) {
    if (value != null) {
      requestBuilder.addHeader(name, value)
    }
  }

  fun setPath(path: String) {
    // A leading slash is stripped, so "/a/b" adds the segments a and b.
    urlBuilder.addPathSegments(if (path.startsWith("/")) path.substring(1) else path)
  }

  fun addQueryParameter(name: String, value: String?) {
    if (value != null) {
      urlBuilder.addQueryParameter(name, value)
    }
  }

  fun addQueryParameters(map: Map<String, String?>) {
    map.forEach {
      this.addQueryParameter(it.key, it.value)
    }
  }
}
