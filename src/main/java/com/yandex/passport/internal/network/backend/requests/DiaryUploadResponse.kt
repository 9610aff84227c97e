package com.yandex.passport.internal.network.backend.requests

import kotlinx.serialization.Serializable

/** A bare status answer (the push subscription request reads it). */
@Serializable
data class DiaryUploadResponse(val status: String)
