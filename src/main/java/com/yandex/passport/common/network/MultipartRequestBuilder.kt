package com.yandex.passport.common.network

import qe.K_2

class MultipartRequestBuilder(url: String) : FormRequestBuilder(url) {

  /**
   * The content type must be multipart, or construction fails immediately.
   */
  private val multipartBuilder = W7.e_2(28, 0.toByte()).apply {
    val type = qe.E_2.f
    require(type.b == "multipart") { "multipart != $type" }
    c = type
  }

  @Suppress("UNCHECKED_CAST")
  override fun addField(name: String, value: String?) {
    if (value != null) {
      (multipartBuilder.d as ArrayList<qe.D_2>).add(K_2.g(name, null, qe.b_2.c(value, null)))
    }
  }

  @Suppress("UNCHECKED_CAST")
  override fun buildBody(): K_2 {
    val parts = multipartBuilder.d as ArrayList<qe.D_2>
    // Building with no fields throws, since an empty multipart body is rejected.
    check(parts.isNotEmpty()) { "Multipart body must have at least one part." }
    return qe.E_2(multipartBuilder.b as Fe.l_2, multipartBuilder.c as qe.C_2, re.c_2.y(parts))
  }
}
