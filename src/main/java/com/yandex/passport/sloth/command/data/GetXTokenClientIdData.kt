/*
 * Serializable payload holding one nullable login field with no default value.
 */
package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

@Serializable
data class GetXTokenClientIdData(
    val login: String?
)
