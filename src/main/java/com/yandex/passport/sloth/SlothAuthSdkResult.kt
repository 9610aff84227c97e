/*
 * Result message carrying an access token, its type and its expiry value.
 */
package com.yandex.passport.sloth

data class SlothAuthSdkResult(
    val accessToken: String,
    val tokenType: String,
    val expiresIn: Long
) : SlothMessage
