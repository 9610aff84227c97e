/*
 * Serializable user record; decoding fails if any of the three string fields is missing.
 */
package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

@Serializable
data class User(val id: String, val name: String, val displayName: String)
