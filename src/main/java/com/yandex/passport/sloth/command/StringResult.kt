package com.yandex.passport.sloth.command

import json.putAny
import org.json.JSONObject

/**
 * A result that represents some provided string, that can be formatted json or any other string
 */
data class StringResult(val data: String) : NamedCommand {
    // Wrapped as {"value": data}
    override val name: String
        get() = JSONObject().apply { putAny("value", data) }.toString()
}
