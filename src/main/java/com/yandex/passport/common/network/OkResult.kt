/*
 * Wraps any response value as a NetworkResult that prints as Ok(...).
 */
package com.yandex.passport.common.network

public data class OkResult<out T>(val response: Any?) : NetworkResult() {

	override fun toString(): String = "Ok(response=$response)"
}
