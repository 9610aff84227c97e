package com.yandex.passport.common.network

import qe.I_2
import qe.K_2
import java.nio.charset.Charset

open class FormRequestBuilder(url: String) : UrlRequestBuilder(url) {
  private val formBuilder = Eb.c_2(28)

  /**
   * The body must be attached after the URL is set; subclasses change only buildBody.
   */
  override fun build(): I_2 {
    requestBuilder.a = urlBuilder.d()
    requestBuilder.f(buildBody())
    return requestBuilder.b()
  }

  @Suppress("UNCHECKED_CAST")
  open fun addField(name: String, value: String?) {
    // Null values are dropped, so the key is omitted entirely rather than sent empty.
    if (value != null) {
      (formBuilder.b as ArrayList<String>).add(
        qe.b_2.b(name, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!\$(),~", false, false, true, false, formBuilder.a_4 as Charset, 91)
      )
      (formBuilder.c as ArrayList<String>).add(
        qe.b_2.b(value, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!\$(),~", false, false, true, false, formBuilder.a_4 as Charset, 91)
      )
    }
  }

  fun addFields(map: Map<String, String?>) {
    map.forEach {
      this.addField(it.key, it.value)
    }
  }

  @Suppress("UNCHECKED_CAST")
  open fun buildBody(): K_2 {
    return qe.u_2(formBuilder.b as ArrayList<String>, formBuilder.c as ArrayList<String>)
  }
}
