package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

/**
 * Both id and name are required, so a payload lacking either fails to decode.
 */
@Serializable
/**
 * @property id ID of the relying party
 * @property name human-friendly name of the relying party
 */
data class Rp(val id: String, val name: String)
