/*
 * Wraps a map as a CommandResult named by its JSONObject text.
 */
package com.yandex.passport.sloth.command

import org.json.JSONObject

internal data class MapResult(
    private val data: Map<*, *>
) : CommandResult {
    override val name: String get() = JSONObject(data).toString()
}
