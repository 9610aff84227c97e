package com.yandex.passport.sloth.command.data

import com.yandex.passport.common.url.Url
import kotlinx.serialization.Serializable

/**
 * @property authUrl URL on new domain, where we own cookies and can parse it to log in
 */
@Serializable
internal data class SamlSsoAuthData(val authUrl: Url?)
