package com.yandex.passport.internal.network.backend.requests

import kotlinx.serialization.Serializable

/** The backend's answer to the language suggestion; [language] is absent when it suggests none. */
@Serializable
data class SuggestedLanguageResult(
    val status: String,
    val language: String? = null,
)
