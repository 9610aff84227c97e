package com.yandex.passport.common.util

/**
 * The User-Agent every SDK request carries: the platform's HTTP agent.
 */
object UserAgent {
  val value: String by lazy { System.getProperty("http.agent") ?: "Dalvik" }
}
