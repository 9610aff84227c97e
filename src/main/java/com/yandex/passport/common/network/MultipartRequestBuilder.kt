/*
 * Form builder variant that sends fields as multipart/form-data parts, counting the parts because
 * an empty body is rejected.
 */
package com.yandex.passport.common.network

import okhttp3.MultipartBody
import okhttp3.RequestBody

class MultipartRequestBuilder(url: String) : FormRequestBuilder(url) {

  private val multipartBuilder = MultipartBody.Builder().apply {
    val type = MultipartBody.FORM
    // Guards that the FORM media type really has the multipart type.
    require(type.type == "multipart") { "multipart != $type" }
    setType(type)
  }
  private var partCount = 0

  /**
   * The inherited addFields calls this override, so map fields also become multipart parts.
   */
  override fun addField(name: String, value: String?) {
    if (value != null) {
      multipartBuilder.addFormDataPart(name, value)
      partCount++
    }
  }

  override fun buildBody(): RequestBody {
    // Only non-null fields are counted, so all-null input fails here.
    check(partCount > 0) { "Multipart body must have at least one part." }
    return multipartBuilder.build()
  }
}
