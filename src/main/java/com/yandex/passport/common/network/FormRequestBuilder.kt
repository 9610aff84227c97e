/*
 * Builds a POST request from the inherited URL and headers, plus url-encoded form fields added
 * through addField.
 */
package com.yandex.passport.common.network

import okhttp3.FormBody
import okhttp3.Request
import okhttp3.RequestBody

open class FormRequestBuilder(url: String) : UrlRequestBuilder(url) {
  private val formBuilder = FormBody.Builder()

  /**
   * The URL builder is finalized here, and the body comes from buildBody, which subclasses
   * override.
   */
  override fun build(): Request {
    requestBuilder.url(urlBuilder.build())
    requestBuilder.post(buildBody())
    return requestBuilder.build()
  }

  /**
   * Null values are skipped, so callers can pass optional fields directly.
   */
  open fun addField(name: String, value: String?) {
    if (value != null) {
      formBuilder.add(name, value)
    }
  }

  fun addFields(map: Map<String, String?>?) {
    map?.forEach {
      this.addField(it.key, it.value)
    }
  }

  open fun buildBody(): RequestBody {
    return formBuilder.build()
  }
}
