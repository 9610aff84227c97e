package com.yandex.passport.common.network

import android.net.Uri
import com.yandex.passport.common.url.Url
import com.yandex.passport.common.util.UserAgent
import qe.I_2

open class UrlRequestBuilder(url: String) {
  /**
   * Every request carries the User-Agent header, even if later headers are added.
   */
  val requestBuilder = qe.H_2().apply { d("User-Agent", UserAgent.value) }
  val urlBuilder = qe.y_2().apply {
    f(Url.getScheme(url))
    val authority = Url.getAuthority(url)
    val portDelimiter = Url.findPortDelimiter(authority)
    // Stays -1 when the authority has no port or it fails to parse, and then no port is set,
    // leaving the scheme default.
    var port = -1
    if (portDelimiter != -1) {
      val portString = Uri.decode(authority.substring(portDelimiter + 1))
      try {
        port = portString.toInt()
      } catch (e: NumberFormatException) {
        if (R4.a_2.a.isEnabled()) {
          R4.a_2.b(4, null, "Error parsing port string: $portString", e)
        }
      }
    }
    // Zero and negative ports are ignored as well as unparsable ones.
    port.takeIf { it > 0 }?.let { h(it) }
    k(Url.getHost(url))
  }

  open fun build(): I_2 {
    requestBuilder.a = urlBuilder.d()
    return requestBuilder.b()
  }

  /**
   * Null values are skipped silently, so optional headers can be passed straight through.
   */
  fun addHeader(name: String, value: String?) {
    if (value != null) {
      requestBuilder.d(name, value)
    }
  }

  fun setPath(path: String) {
    // Drops one leading slash so the path is appended as segments rather than doubling the
    // separator.
    urlBuilder.b(if (path.startsWith("/")) path.substring(1) else path)
  }

  fun addQueryParameter(name: String, value: String?) {
    if (value != null) {
      urlBuilder.c(name, value)
    }
  }

  fun addQueryParameters(map: Map<String, String?>) {
    map.forEach {
      this.addQueryParameter(it.key, it.value)
    }
  }
}
