package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

/**
 * With kotlinx.serialization, both fields are required when decoding; a missing type or alg fails.
 */
@Serializable
/**
 * @property alg a COSE algorithm identifier IANA COSE Algorithms registry
 */
data class PubKeyCredParams(val type: String, val alg: Int)
