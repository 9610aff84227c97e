/*
 * Wraps a JSONObject as a CommandResult whose name is its JSON text.
 */
package com.yandex.passport.sloth.command

import org.json.JSONObject

internal data class JSONObjectResult(
    private val data: JSONObject
) : CommandResult {
    override val name: String get() = data.toString()
}
