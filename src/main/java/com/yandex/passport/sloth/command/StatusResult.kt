/*
 * A CommandResult whose name is null for variant 0 and a status-ok JSON string for any other
 * variant.
 */
package com.yandex.passport.sloth.command

import org.json.JSONObject

class StatusResult(val variant: Int) : CommandResult {
    override val name: String? get() {
        // A nonzero variant, for example 1 or -5, yields {"status":"ok"}.
        return when (variant) {
            0 -> null
            else -> {
                val obj = JSONObject()
                obj.put("status", "ok")
                obj.toString()
            }
        }
    }

    companion object {
        @JvmField val empty = StatusResult(0)
        @JvmField val okStatus = StatusResult(1)
    }
}
