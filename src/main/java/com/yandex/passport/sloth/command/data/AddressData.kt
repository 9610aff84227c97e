package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

/**
 * Payload of SocialAuth: the social provider's config, kept as the page sent it.
 */
@Serializable
data class AddressData(val socialConfigRaw: String)
