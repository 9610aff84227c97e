/*
 * Serializable payload pairing a metrics identifier with a map of string parameters.
 */
package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

@Serializable
internal data class SendMetricsData(
    val identifier: String,
    val params: Map<String, String>
)
