/*
 * Carries the status string of a disable-phonish reply; its serializer records decoded fields in a
 * bitmask and calls the secondary constructor, which checks that status arrived.
 */
package com.yandex.passport.internal.network.backend.requests

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = DisablePhonishResultSerializer::class)
data class DisablePhonishResult(
    val status: String,
) {
    // Used by the serializer; fails when the required "status" field was not decoded.
    @OptIn(InternalSerializationApi::class)
    constructor(seen1: Int, status: String?) : this(
        status.also {
            // Bit 1 of seen1 stands for status, so seen1 = 0 means it was absent and decoding
            // fails here.
            if (1 != (seen1 and 1)) {
                throwMissingFieldException(seen1, 1, DisablePhonishResultSerializer.descriptor)
            }
        } as String
    )

    override fun toString(): String = "Result(status=$status)"
}
