package com.yandex.passport.internal.network.backend.requests

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * The passport part of one experiment as the server sends it; kept whole, as a JSON object.
 */
@Serializable(with = PassportExperimentsBodySerializer::class)
data class PassportExperimentsBody(val values: JsonObject)
