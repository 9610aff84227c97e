package com.yandex.passport.internal.network.backend.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The backend's answer to the linkage check: [value] is the state of the two accounts' linkage. */
@Serializable
data class CheckLinkageResult(
    val status: String,
    @SerialName("linkage") val value: String,
)
