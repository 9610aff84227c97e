/*
 * Holds the environment, optional device name and client-bound flag for a request, and toString
 * labels it Params instead of using the class name.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.Environment

internal data class RequestParams(
  val environment: Environment,
  val deviceName: String?,
  val clientBound: Boolean
) {
  override fun toString(): String =
    "Params(environment=$environment, deviceName=$deviceName, clientBound=$clientBound)"
}
