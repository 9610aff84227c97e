/*
 * Writes "status": "error" into the JSON object it is invoked with, and the companion keeps two
 * shared instances, both built with arity 1.
 */
package com.yandex.passport.internal.sloth.performers

import kotlin.jvm.internal.Lambda
import org.json.JSONObject

class ErrorStatusInvoker(arity: Int, val variant: Int) : Lambda<Unit>(arity), (JSONObject) -> Unit {
	override fun invoke(result: JSONObject) {
		when (variant) {
			0 -> result.put("status", "error")
			else -> result.put("status", "error")
		}
	}

	companion object {
		@JvmField
		val errorStatus = ErrorStatusInvoker(1, 0)

		@JvmField
		val otherErrorStatus = ErrorStatusInvoker(1, 1)
	}
}
