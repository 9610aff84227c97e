package com.yandex.passport.common.network

/**
 * Shared Json configuration applied to every parser built from it.
 */
internal val JsonSettings: ne.i_2.() -> Unit = {
  c = true
  a = true
}
