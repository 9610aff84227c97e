package com.yandex.passport.internal.network.backend

import kotlinx.serialization.json.JsonBuilder

/**
 * Shared settings block applied to the backend Json: unknown keys are skipped, and a null or unknown
 * value falls back to the field's default.
 */
internal val DEFAULT: JsonBuilder.() -> Unit = {
    ignoreUnknownKeys = true
    coerceInputValues = true
}
