/*
 * Serializable payload holding an optional list of keys, which is null when absent.
 */
package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

@Serializable
data class GetCustomEulaStringsData(
    val keys: List<String>? = null,
)
