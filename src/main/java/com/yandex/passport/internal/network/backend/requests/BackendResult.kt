package com.yandex.passport.internal.network.backend.requests

import kotlinx.serialization.Serializable

/**
 * The badges configuration as it is cached: which badges each app shows, and how each badge looks.
 */
@Serializable
internal data class BackendResult(
    val appConfigurations: List<AppConfigurations>,
    val badges: List<BadgeSpecification>,
)
