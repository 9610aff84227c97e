package app.gap.api

import kotlinx.serialization.Serializable

/** The gaps found under one id, with the login of the person they belong to as key. */
@Serializable
data class GapByIdResponse(
    val gaps: List<Gap>,
    val key: String,
)
