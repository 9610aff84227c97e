package com.yandex.passport.sloth.command

import org.json.JSONObject

/**
 * A result that represents some provided string, that can be formatted json or any other string
 */
data class StringResult(val data: String) : CommandResult {
    // Wrapped as {"value": data}
    override val name: String
        get() = JSONObject().apply { put("value", data) }.toString()
}
