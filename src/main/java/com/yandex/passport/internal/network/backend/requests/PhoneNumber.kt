/*
 * Holds one phone number string, serialized by PhoneNumberSerializer.
 */
package com.yandex.passport.internal.network.backend.requests

import kotlinx.serialization.Serializable

@Serializable(with = PhoneNumberSerializer::class)
data class PhoneNumber(val international: String) {
}
